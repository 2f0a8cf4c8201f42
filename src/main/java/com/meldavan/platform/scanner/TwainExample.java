/*
 * Stand-alone scan run using the mmscomputing scanner API: the constructor registers itself as
 * listener, opens the source selection, and starts acquisition. Scanner events then arrive in
 * update, which writes each acquired image as PNG to mmsc_image.png in the working directory,
 * overwriting any earlier one. State changes are printed to standard error, and the JVM exits once
 * the scanner reports it has finished; exceptions are printed.
 */
package com.meldavan.platform.scanner;

import java.awt.image.RenderedImage;
import java.io.File;

import javax.imageio.ImageIO;

import uk.co.mmscomputing.device.scanner.Scanner;
import uk.co.mmscomputing.device.scanner.ScannerIOException;
import uk.co.mmscomputing.device.scanner.ScannerIOMetadata;
import uk.co.mmscomputing.device.scanner.ScannerListener;

public class TwainExample implements ScannerListener {

  //~ Instance fields
  static TwainExample instance;
  /**
   * Obtained when the instance is created, before the constructor body registers the listener.
   */
  Scanner scanner = Scanner.getDevice();

  //~ Constructors
  public TwainExample(String[] args) throws ScannerIOException {
    scanner.addListener(this);
    scanner.select();
    scanner.acquire();
  }

  //~ Methods
  public void update(ScannerIOMetadata.Type type, ScannerIOMetadata metadata) {
    if (type.equals(ScannerIOMetadata.ACQUIRED)) {
      RenderedImage image = metadata.getImage();

      System.out.println("Have an image now!");

      try {
        ImageIO.write(image, "png", new File("mmsc_image.png"));
      } catch (Exception ex) {
        ex.printStackTrace();
      }

    } else if (type.equals(ScannerIOMetadata.NEGOTIATE)) {
      metadata.getDevice();
    } else if (type.equals(ScannerIOMetadata.STATECHANGE)) {
      System.err.println(metadata.getStateStr());
      if (metadata.isFinished()) {
        // Ends the program when the acquisition run completes, since nothing else keeps it going.
        System.exit(0);
      }
    } else if (type.equals(ScannerIOMetadata.EXCEPTION)) {
      metadata.getException().printStackTrace();
    }
  }

  public static void main(String[] args) {
    try {
      instance = new TwainExample(args);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
