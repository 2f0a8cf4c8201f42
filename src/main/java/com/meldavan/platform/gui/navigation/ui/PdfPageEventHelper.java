/*
 * No-op implementations of every iText PdfPageEvent callback, so a subclass can override only the
 * events it needs and inherit empty bodies for the rest. The PdfWriter calls these methods as it
 * opens the document, starts and ends pages, passes paragraphs, chapters, sections and generic
 * tags, and closes the document. None of them keeps any state.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPageEvent;
import com.lowagie.text.pdf.PdfWriter;

public class PdfPageEventHelper implements PdfPageEvent {
    public void onOpenDocument(PdfWriter writer, Document document){}
    
    public void onStartPage(PdfWriter writer, Document document){}
    
    /**
     * Called by the writer when a page is finished; often overridden for headers or footers.
     */
    public void onEndPage(PdfWriter writer, Document document){}
    
    public void onCloseDocument(PdfWriter writer, Document document){}
    
    public void onParagraph(PdfWriter writer, Document document, float paragraphPosition){}
    
    public void onParagraphEnd(PdfWriter writer, Document document, float paragraphPosition){}
    
    public void onChapter(PdfWriter writer, Document document, float paragraphPosition, Paragraph title){}
    
    public void onChapterEnd(PdfWriter writer, Document document, float paragraphPosition){}
    
    public void onSection(PdfWriter writer, Document document, float paragraphPosition, int depth, Paragraph title){}
    
    public void onSectionEnd(PdfWriter writer, Document document, float paragraphPosition){}
    
    /**
     * Receives the rectangle and text of a chunk marked with a generic tag.
     */
    public void onGenericTag(PdfWriter writer, Document document, Rectangle rect, String text){}
}
