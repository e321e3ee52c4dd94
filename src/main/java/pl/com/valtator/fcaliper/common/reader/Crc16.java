package pl.com.valtator.fcaliper.common.reader;

/**
 * The CRC16 class calculates the CRC-16 of any string, using the reflected
 * polynomial 0xA001 and the initial value 0xFFFF.
 */

public class Crc16
{

    /**
     * The crc16() method calculates the CRC-16 on any string passed to it.
     *
     * @param x The string to calculate the CRC of.
     * @return The CRC in upper-case hex format.
     */
    public static String crc16(String x)
    {
        byte    bits;
        byte[]  b = x.getBytes();
        int     data;
        int     len = x.length();
        int     crc = 0xFFFF;
        int     index;

        for (index = 0; index < len; ++index)
        {
            data   = b[index];
            // Masking turns a negative signed byte into 0..255, for example -1 becomes 0xFF, so
            // only eight bits enter the CRC.
            data  &= 0x00FF;
            crc   ^= data;
            for (bits = 8; bits != 0; bits--)
            {
                if ((crc & 0x0001) != 0)
                {
                    // When the low bit is set, the value shifts right and the reflected polynomial
                    // is folded in.
                    crc >>= 1;
                    crc  ^= 0xA001;
                }
                else
                    crc >>= 1;
            }
        }
        // The hex is not zero-padded, so a CRC below 0x1000 gives fewer than four characters.
        return Integer.toHexString(crc).toUpperCase();
    }
}
