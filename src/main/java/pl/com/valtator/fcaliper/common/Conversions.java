package pl.com.valtator.fcaliper.common;

public class Conversions {

    public final static Float CM_PER_INCH  = (float) 2.54;
}
