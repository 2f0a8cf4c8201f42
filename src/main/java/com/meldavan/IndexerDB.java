/*
 * Declares an empty class in the base package with no fields or methods.
 */
package com.meldavan;

public class IndexerDB {
	
	
}
