/*
 * Converts a Courier to a String or byte array and back; each direction may throw any Exception.
 */
package com.meldavan.platform.base.communication;

public interface CourierAnalyzer {
    
    public String analyzeCourier(Courier courier) throws Exception;

    public Courier analyerToCourier(String courier) throws Exception;

    public byte[] analyzeCourierToByte(Courier courier) throws Exception;

    public Courier analyerByteToCourier(byte[] courier) throws Exception;
}
