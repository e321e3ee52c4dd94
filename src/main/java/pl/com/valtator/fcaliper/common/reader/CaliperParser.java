/*
 * Assembles caliper frames one character at a time and reports each finished frame to a
 * MeasureListener. A ':' starts a 13-character value frame whose digits become the measurement,
 * and a '#' starts a 7-character frame that is reported as empty. State persists between accept
 * calls, so bytes must be fed in arrival order.
 */
package pl.com.valtator.fcaliper.common.reader;

import java.util.ArrayList;
import java.util.List;

import pl.com.valtator.fcaliper.common.Unit;

public class CaliperParser
{

    private final Unit unit;
    private final MeasureListener listener;
    boolean checksumMode = false;
    String buffer;
    int position;
    int expectedLength;
    private long startTime;
    public final boolean sendChecksum;
    List<Integer> digits = new ArrayList<>();

    public CaliperParser(Unit unit, MeasureListener listener, boolean sendChecksum)
    {
        this.unit = unit;
        this.listener = listener;
        this.sendChecksum = sendChecksum;
        buffer = "";
        position = 0;
        expectedLength = -1;
    }

    public void accept(final int bytes)
    {

        // ':' starts a measurement frame, '#' a frame without a value
        if (bytes == 0x3A)
            startFrame(true, 12);
        if (bytes == 0x23)
            startFrame(false, 6);
        final String message = Character.toString((char) bytes);
        buffer += message;

        // Only positions 1, 2, 3 and 5 of a value frame are read as digits, and position 4 is
        // skipped. A non-digit at one of those positions makes parseInt throw out of accept.
        if (checksumMode && (position > 0 && position < 4 || position == 5))
        {
            int digit = Integer.parseInt(message);
            digits.add(digit);
        }

        // The start byte sits at position 0, so a frame finishes on its expectedLength-th
        // character after that byte. Before any start byte, expectedLength is -1 and nothing is
        // emitted.
        if (position == expectedLength)
            finishFrame();

        position++;
    }

    public void finishFrame()
    {
        if (checksumMode)
            emitWithChecksum();
        else
            emitPlain();
    }

    public float parseValue()
    {
        try
        {
            // For example, digits 1, 2, 3 and 4 give 100 + 20 + 3 + 0.4 = 123.4. With fewer than
            // four digits, the fixed fallback below is returned.
            return digits.get(0) * 100 + digits.get(1) * 10 + digits.get(2) + 0.1f * digits.get(3);
        }
        catch (IndexOutOfBoundsException ex)
        {
            ex.printStackTrace();
        }
        return -10101f;
    }

    private void startFrame(boolean checksum, int expectedLength)
    {
        startTime = System.currentTimeMillis();
        checksumMode = checksum;
        this.expectedLength = expectedLength;
        position = 0;
        buffer = "";
        digits.clear();
    }

    private void emitWithChecksum()
    {
        if (sendChecksum)
        {
            // The characters at positions 7 and 8 are sent with a "+" prefix and their CRC-16 hex
            // appended.
            final String data = "+" + buffer.substring(7, 9);
            final String checksum = Crc16.crc16(data);
            listener.onFrame(data + checksum);
        }
        listener.onMeasured(parseValue());
    }

    private void emitPlain()
    {
        listener.onEmptyFrame();
    }
}
