// Stand-in for mmscomputing's scanner API (TWAIN/SANE with natives, not served by Maven Central):
// ScannerListener, told of acquired images, negotiation, state changes and errors.
package uk.co.mmscomputing.device.scanner;

public interface ScannerListener {

	void update(ScannerIOMetadata.Type type, ScannerIOMetadata metadata);
}
