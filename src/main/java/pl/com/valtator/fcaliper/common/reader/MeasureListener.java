package pl.com.valtator.fcaliper.common.reader;

/**
 * Receives what CaliperParser emits as each frame ends.
 */
public interface MeasureListener
{

    void onMeasured(float value);

    void onEmptyFrame();

    void onFrame(String checksum);
}
