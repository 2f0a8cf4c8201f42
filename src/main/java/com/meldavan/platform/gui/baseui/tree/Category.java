/*
 * Mutable holder for a tree category's id, name, owner id and type. Its constructors fill
 * progressively more fields, and any field a constructor does not take stays null until its setter
 * is called.
 */
package com.meldavan.platform.gui.baseui.tree;

public class Category {
    private String id;
    private String name;
    private String ownerId;
    private String type;

    /**
     * Only the name is set, so getId, getOwnerId and getType return null on an object built this
     * way.
     */
    public Category(String name) {
        this.name = name;
    }

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }
    
    /**
     * Only this constructor sets all four fields, and the owner id argument comes before the type.
     */
    public Category(String id, String name, String ownerId,String type) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.ownerId = ownerId;
	}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the ownerId
	 */
	public String getOwnerId() {
		return ownerId;
	}

	/**
	 * @param ownerId the ownerId to set
	 */
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}
}
