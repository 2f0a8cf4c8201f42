/*
 * Defines a fixed set of named page sizes for printing, each pairing an id, a display name and an
 * iText Rectangle, and looks them up by id through a lazily built map. The map is filled on the
 * first lookup and dropped by clearCache, so the next lookup rebuilds it from the four static
 * instances.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.lowagie.text.Rectangle;

import java.util.HashMap;
import java.util.Map;

public class PrintPageType
{	
	public static PrintPageType A4 = new PrintPageType("A4", "A4 (210 by 297 mm)", com.lowagie.text.PageSize.A4);
	public static PrintPageType LETTER = new PrintPageType("LETTER", "Letter (8.5 by 11 inch)", com.lowagie.text.PageSize.LETTER);
	/**
	 * The label sizes are built as Rectangles from width and height values given directly, unlike
	 * A4 and LETTER, which come from iText's PageSize.
	 */
	public static PrintPageType LABEL_106_38 = new PrintPageType("LABEL_106_38", "Label (106.4 by 38.1 mm)", new Rectangle(302,108));
	public static PrintPageType LABEL_106_29 = new PrintPageType("LABEL_106_29", "Label (106.4 by 29.0 mm)", new Rectangle(302,82));
	
	private static Map<String, PrintPageType> pageTypes = null;
	
	public static PrintPageType getPrintPageType(String type){
		if (pageTypes == null) {
			pageTypes = new HashMap<String, PrintPageType>();
			pageTypes.put("A4", A4);
			pageTypes.put("LETTER", LETTER);
			pageTypes.put("LABEL_106_38", LABEL_106_38);
			pageTypes.put("LABEL_106_29", LABEL_106_29);
		}
		// Returns null for any id that is not one of the four keys, including null itself, since
		// HashMap accepts a null key.
		return pageTypes.get(type);
	}
	
	private String id;
	private String name; 
	private Rectangle pageSize;
	
	private PrintPageType(String id, String name, Rectangle pageSize)
	{
		this.id = id;
		this.name = name;
		this.pageSize = pageSize;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Rectangle getPageSize()
	{
		return pageSize;
	}

	public void setPageSize(Rectangle pageSize)
	{
		this.pageSize = pageSize;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String toString()
	{
		return id;
	}
	
	/**
	 * Clear pageTypes cache to cause reload pageType.
	 */
	public static void clearCache(){
		pageTypes = null;
	}
}
