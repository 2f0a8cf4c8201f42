/*
 * Holds a single optype value, which is 1 unless another value is given through the constructor or
 * setter; getAllProperties exposes only optype.
 */
package com.meldavan.platform.authorization.empopapply.domain;

import com.meldavan.platform.base.EOTEntity;

public class EmpOpApplyType extends EOTEntity {

	private static final long serialVersionUID = 1L;

	private Long optype;
	
	public EmpOpApplyType(){
		this.optype = 1L;
	}
	
	public EmpOpApplyType(Long optype){
		this.optype = optype;
	}
	
	public Long getOptype() {
		return optype;
	}
	public void setOptype(Long optype) {
		this.optype = optype;
	}

    /**
     * Returns 0 for any argument, so all instances compare equal.
     */
    public int compareTo(Object o)
    {
        return 0;
    }

	public String[] getAllProperties() {
		String[] numproperties={"optype"};		
		return numproperties;
	}

}
