/*
 * Streams one fixed-size slice of a file as a binary multipart body, so a file can be sent in
 * 102400-byte blocks with 1-based indexes. The constructor works out the slice length from the
 * block number and index. writeTo seeks to the start of the slice and copies it in 1024-byte
 * reads, and getContentLength reports the same slice length.
 */
package com.meldavan.platform.util.file;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import org.apache.http.entity.mime.content.AbstractContentBody;

public class BlockStreamBody extends AbstractContentBody {

	private long blockLength = 0;
	private String fileName = null;
	private int blockCount = 0;
	private int blockIndex = 0;
	private File targetFile = null;

	private BlockStreamBody(final String mimeType) {
		super(mimeType);
	}

	public BlockStreamBody(int blockNumber, int blockIndex, File targetFile) {
		this("application/octet-stream");
		if (!targetFile.exists()) {
		}

		this.blockCount = blockNumber;
		this.blockIndex = blockIndex;
		this.targetFile = targetFile;
		this.fileName = targetFile.getName();
		// Every block before the last is 102400 bytes and the last takes the remainder, e.g. a
		// 250000-byte file in 3 blocks gives 250000 - 2*102400 = 45200 bytes for block 3.
		if (blockIndex < blockNumber) {
			this.blockLength = 102400L;
		} else {
			this.blockLength = targetFile.length()
					- 102400 * (blockNumber - 1);
		}
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];

		RandomAccessFile raf = new RandomAccessFile(targetFile, "r");
		try {
			// Block 1 starts at offset 0, so no seek is needed.
			if (blockIndex == 1) {
				int bytesRead = 0;
				long readLength = 0;
				while (readLength <= blockLength - 1024L) {
					bytesRead = raf.read(buffer, 0, 1024);
					readLength += 1024L;
					out.write(buffer, 0, bytesRead);
				}
				if (readLength <= blockLength) {
					bytesRead = raf.read(buffer, 0, (int) (blockLength - readLength));
					out.write(buffer, 0, bytesRead);
				}
			} else if (blockIndex < blockCount) {
				raf.seek(102400 * (blockIndex - 1));
				int bytesRead = 0;
				long readLength = 0;
				while (readLength <= blockLength - 1024L) {
					bytesRead = raf.read(buffer, 0, 1024);
					readLength += 1024L;
					out.write(buffer, 0, bytesRead);
				}
				if (readLength <= blockLength) {
					bytesRead = raf.read(buffer, 0, (int) (blockLength - readLength));
					out.write(buffer, 0, bytesRead);
				}
			} else {
				// The last block is copied from its start offset to the end of the file rather
				// than by blockLength.
				raf.seek(102400 * (blockIndex - 1));
				// 读取内容
				int bytesRead = 0;
				while ((bytesRead = raf.read(buffer, 0, 1024)) != -1) {
					out.write(buffer, 0, bytesRead);
				}
			}
		} finally {
			raf.close();
		}
	}

	@Override
	public String getCharset() {
		return null;
	}

	@Override
	public String getTransferEncoding() {
		return "binary";
	}

	@Override
	public String getFilename() {
		return this.fileName;
	}

	@Override
	public long getContentLength() {
		return this.blockLength;
	}
}
