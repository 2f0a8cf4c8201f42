// Stand-in for ninepatch4j (BeautyEye, not served by Maven Central): NinePatch, an image that is
// drawn at any size by stretching only its middle parts. load takes an image in the Android ".9"
// format: a one-pixel frame whose opaque black pixels on the top row and left column mark the
// columns and rows that stretch; the corners and the other parts keep their size.
package org.jb2011.ninepatch4j;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class NinePatch {

	private final BufferedImage image;
	/** Alternating fixed and stretching segments, as {start, end, stretch 0/1}. */
	private final List<int[]> xSegments;
	private final List<int[]> ySegments;

	private NinePatch(BufferedImage image, List<int[]> xSegments, List<int[]> ySegments) {
		this.image = image;
		this.xSegments = xSegments;
		this.ySegments = ySegments;
	}

	/**
	 * Reads the stretch marks of a ".9" image (is9Patch true) and keeps the image inside the frame;
	 * a plain image (is9Patch false) stretches its middle third both ways. convert is accepted for
	 * the real API and has no further meaning here.
	 */
	public static NinePatch load(BufferedImage image, boolean is9Patch, boolean convert) {
		if (!is9Patch) {
			int w = image.getWidth();
			int h = image.getHeight();
			return new NinePatch(image, thirds(w), thirds(h));
		}
		int w = image.getWidth() - 2;
		int h = image.getHeight() - 2;
		boolean[] xStretch = new boolean[w];
		boolean[] yStretch = new boolean[h];
		for (int x = 0; x < w; x++) {
			xStretch[x] = isMark(image.getRGB(x + 1, 0));
		}
		for (int y = 0; y < h; y++) {
			yStretch[y] = isMark(image.getRGB(0, y + 1));
		}
		return new NinePatch(image.getSubimage(1, 1, w, h), segments(xStretch), segments(yStretch));
	}

	private static boolean isMark(int argb) {
		return (argb >>> 24) == 0xFF && (argb & 0xFFFFFF) == 0;
	}

	private static List<int[]> thirds(int size) {
		boolean[] stretch = new boolean[size];
		for (int i = size / 3; i < size - size / 3; i++) {
			stretch[i] = true;
		}
		return segments(stretch);
	}

	private static List<int[]> segments(boolean[] stretch) {
		List<int[]> list = new ArrayList<int[]>();
		int start = 0;
		for (int i = 1; i <= stretch.length; i++) {
			if (i == stretch.length || stretch[i] != stretch[start]) {
				list.add(new int[] { start, i, stretch[start] ? 1 : 0 });
				start = i;
			}
		}
		return list;
	}

	/** Draws the image into the rectangle x, y, width, height. */
	public void draw(Graphics2D g, int x, int y, int width, int height) {
		if (width <= 0 || height <= 0) {
			return;
		}
		int[] xs = layout(xSegments, width);
		int[] ys = layout(ySegments, height);
		Object hint = g.getRenderingHint(RenderingHints.KEY_INTERPOLATION);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		for (int j = 0; j < ySegments.size(); j++) {
			int[] ySeg = ySegments.get(j);
			for (int i = 0; i < xSegments.size(); i++) {
				int[] xSeg = xSegments.get(i);
				int dx1 = x + xs[i];
				int dy1 = y + ys[j];
				int dx2 = x + xs[i + 1];
				int dy2 = y + ys[j + 1];
				if (dx2 > dx1 && dy2 > dy1) {
					g.drawImage(image, dx1, dy1, dx2, dy2, xSeg[0], ySeg[0], xSeg[1], ySeg[1], null);
				}
			}
		}
		if (hint != null) {
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint);
		}
	}

	/**
	 * Target offsets of the segments: fixed segments keep their size and stretching ones share the
	 * rest in proportion; when the target is smaller than the fixed parts (or nothing stretches),
	 * the fixed parts are scaled to fit.
	 */
	private static int[] layout(List<int[]> segments, int size) {
		int fixed = 0;
		int stretch = 0;
		for (int[] s : segments) {
			if (s[2] == 1) {
				stretch += s[1] - s[0];
			} else {
				fixed += s[1] - s[0];
			}
		}
		double fixedScale = (stretch == 0 || fixed > size) && fixed > 0 ? (double) size / fixed : 1.0;
		double free = Math.max(0, size - fixed * fixedScale);
		int[] offsets = new int[segments.size() + 1];
		double pos = 0;
		for (int i = 0; i < segments.size(); i++) {
			int[] s = segments.get(i);
			int len = s[1] - s[0];
			pos += s[2] == 1 ? (stretch == 0 ? 0 : free * len / stretch) : len * fixedScale;
			offsets[i + 1] = (int) Math.round(pos);
		}
		offsets[segments.size()] = size;
		return offsets;
	}
}
