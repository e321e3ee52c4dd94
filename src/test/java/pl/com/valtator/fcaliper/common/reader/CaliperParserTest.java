package pl.com.valtator.fcaliper.common.reader;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import pl.com.valtator.fcaliper.common.Unit;

public class CaliperParserTest {

    private final List<String> heard = new ArrayList<>();

    private final MeasureListener listener = new MeasureListener() {
        @Override
        public void onMeasured(float value) {
            heard.add("measured " + value);
        }

        @Override
        public void onEmptyFrame() {
            heard.add("empty");
        }

        @Override
        public void onFrame(String checksum) {
            heard.add("frame " + checksum);
        }
    };

    private void feed(CaliperParser parser, String bytes) {
        for (char c : bytes.toCharArray()) parser.accept(c);
    }

    @Test
    public void measurementFrameReadsPositionsOneToThreeAndFive() {
        CaliperParser parser = new CaliperParser(Unit.CM, listener, false);
        feed(parser, "77:123x40000000");
        assertEquals(List.of("measured 123.4"), heard);
        feed(parser, ":007090000000");
        assertEquals("measured 7.9", heard.get(1));
    }

    @Test
    public void shortFrameIsDroppedWhenTheNextFrameStarts() {
        CaliperParser parser = new CaliperParser(Unit.CM, listener, false);
        feed(parser, ":02#00000");
        assertEquals(List.of(), heard);
        feed(parser, "0");
        assertEquals(List.of("empty"), heard);
    }
}
