/*
 * Holds one HighQuery criterion per column of SubsystemParamAuDtl. Each criterion is built with
 * the Java type of its column (Long, Date or String), so a query form can collect typed search
 * conditions for detail rows. SubsystemParamAuDtlView passes a fresh instance to
 * SubsystemParamAuDtlQueryForm, which works on these objects through the getters and setters.
 */
package com.meldavan.platform.subsystemparamauthority.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

public class SubsystemParamAuDtlQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;

    /**
     * Every criterion is created when the object is built, so a getter returns null only if a
     * caller has set that criterion to null.
     */
    private HighQuery seqdtlid=new HighQuery(Long.class);
    public void setSeqdtlid(HighQuery seqdtlid){
    	this.seqdtlid=seqdtlid;
    }
    public HighQuery getSeqdtlid(){
    	return seqdtlid;
    }
    
    private HighQuery usestatus=new HighQuery(Long.class);
    public void setUsestatus(HighQuery usestatus){
    	this.usestatus=usestatus;
    }
    public HighQuery getUsestatus(){
    	return usestatus;
    }
    
    /**
     * The only Date criterion, matching the type of the CREDATE column in the entity.
     */
    private HighQuery credate=new HighQuery(Date.class);
    public void setCredate(HighQuery credate){
    	this.credate=credate;
    }
    public HighQuery getCredate(){
    	return credate;
    }
    
    private HighQuery inputmanid=new HighQuery(Long.class);
    public void setInputmanid(HighQuery inputmanid){
    	this.inputmanid=inputmanid;
    }
    public HighQuery getInputmanid(){
    	return inputmanid;
    }
    
    private HighQuery functionmemo=new HighQuery(String.class);
    public void setFunctionmemo(HighQuery functionmemo){
    	this.functionmemo=functionmemo;
    }
    public HighQuery getFunctionmemo(){
    	return functionmemo;
    }
    
    private HighQuery function=new HighQuery(String.class);
    public void setFunction(HighQuery function){
    	this.function=function;
    }
    public HighQuery getFunction(){
    	return function;
    }
    
    private HighQuery seqid=new HighQuery(Long.class);
    public void setSeqid(HighQuery seqid){
    	this.seqid=seqid;
    }
    public HighQuery getSeqid(){
    	return seqid;
    }


    public int compareTo(Object o) {
        return 0;
    }

    public String[] getAllProperties() {
        // Lists the workflow and status names first, then the seven entity columns; inputmanid
        // stays a plain id here, not the dotted inputMan paths used by the entity's
        // getllPropertiesNew.
        return new String[] {  "processinstanceid"
        						,"wf_status"
        						,"eotstatus"
        						,"usestatus" 
        						,"credate" 
        						,"inputmanid" 
        						,"functionmemo" 
        						,"function" 
        						,"seqid" 
        						,"seqdtlid" };
    }



    public String getDescription() {
        return null;
    }
}
