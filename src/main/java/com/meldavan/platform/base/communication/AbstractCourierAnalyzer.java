/*
 * Implements every CourierAnalyzer conversion by returning null. It holds four collaborators, a
 * Decoder, Encoder, Decrypter and Encrypter, which are filled only through their setters and read
 * back through the matching getters.
 */
package com.meldavan.platform.base.communication;

import com.meldavan.platform.util.code.Decoder;
import com.meldavan.platform.util.code.Encoder;
import com.meldavan.platform.util.crypt.Decrypter;
import com.meldavan.platform.util.crypt.Encrypter;

public class AbstractCourierAnalyzer implements CourierAnalyzer {

    /**
     * All four collaborator fields start null and stay null until a caller injects them, so any
     * code reading them through the getters must allow for null.
     */
    private Decoder decoder;

    private Encoder encoder;

    private Decrypter decrypter;

    private Encrypter encrypter;

    @Override
    public String analyzeCourier(Courier courier) throws Exception {
        return null;
    }

    @Override
    public Courier analyerToCourier(String courier) throws Exception {
        return null;
    }

    public Decoder getDecoder() {
        return decoder;
    }

    public void setDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    public Encoder getEncoder() {
        return encoder;
    }

    public void setEncoder(Encoder encoder) {
        this.encoder = encoder;
    }

    public Decrypter getDecrypter() {
        return decrypter;
    }

    public void setDecrypter(Decrypter decrypter) {
        this.decrypter = decrypter;
    }

    public Encrypter getEncrypter() {
        return encrypter;
    }

    public void setEncrypter(Encrypter encrypter) {
        this.encrypter = encrypter;
    }

    @Override
    public byte[] analyzeCourierToByte(Courier courier) throws Exception {
        return null;
    }

	@Override
	public Courier analyerByteToCourier(byte[] courier) throws Exception {
		return null;
	}

}
