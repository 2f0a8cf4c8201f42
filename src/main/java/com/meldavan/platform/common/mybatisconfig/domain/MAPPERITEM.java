/*
 * JPA entity for one row of EOT_MYBATIS_MAPPER_ITEM that extends EOTEntity so it fits the
 * platform's form framework. The primary key seqid comes from the EOT_MYBATIS_MAPPER_ITEM_seq
 * sequence. itemid, itemtype and resultmapid are plain numeric columns, and content is a CLOB read
 * eagerly into a String. The EOTEntity overrides declare no child forms and list only some of the
 * mapped properties.
 */
package com.meldavan.platform.common.mybatisconfig.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Type;
import org.springframework.beans.BeanWrapperImpl;

@Entity
@Table(name="EOT_MYBATIS_MAPPER_ITEM")
public class MAPPERITEM extends EOTEntity 
{


	private static final long serialVersionUID = 1L;
		/**
		 * Filled from the sequence when the row is inserted; the no-arg constructor leaves it null
		 * and the EOTDefObj constructor sets it to -1.
		 */
		@Id
		@GeneratedValue(strategy=GenerationType.AUTO,generator="EOT_MYBATIS_MAPPER_ITEM_seq")
		@SequenceGenerator(name="EOT_MYBATIS_MAPPER_ITEM_seq",sequenceName="EOT_MYBATIS_MAPPER_ITEM_seq")
		private Long seqid;
	 	@Column(name="ITEMID")
	 	private Long itemid;
	 	@Column(name="NAME")
	 	private String name;
	 	/**
	 	 * MaterializedClobType reads the whole CLOB into a String, and the EAGER fetch loads it
	 	 * with the row, so each loaded item holds its full content in memory.
	 	 */
	 	@Lob  
		@Basic(fetch=FetchType.EAGER)  
		@Type(type="org.hibernate.type.MaterializedClobType")
		@Column(columnDefinition="CLOB",name="CONTENT", nullable = true)
	 	private String content;
	 	@Column(name="NAMESPACE")
	 	private String namespace;
	 	@Column(name="ITEMTYPE")
	 	private Long itemtype;
	 	@Column(name="COLUMNNAME")
	 	private String columnname;
	 	@Column(name="jdbcType")
	 	private String jdbctype;
	 	@Column(name="property")
	 	private String property;
	 	@Column(name="RESULTMAPID")
	 	private Long resultmapid;
   
	 	public Long getSeqid() {
			return seqid;
		}
		public void setSeqid(Long seqid) {
			this.seqid = seqid;
		}
	public MAPPERITEM() {

	}
	/**
	 * The eotDefObj argument is not read; the only effect is that seqid starts at -1 instead of
	 * null.
	 */
	public MAPPERITEM(EOTDefObj eotDefObj)
	{

		setSeqid(-1L);

	}

	public Long getResultmapid() {
		return resultmapid;
	}

	public void setResultmapid(Long resultmapid) {
		this.resultmapid = resultmapid;
	}

	public String getColumnname() {
		return columnname;
	}

	public void setColumnname(String columnname) {
		this.columnname = columnname;
	}

	public String getJdbctype() {
		return jdbctype;
	}

	public void setJdbctype(String jdbctype) {
		this.jdbctype = jdbctype;
	}

	


	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public Long getItemid() {
		return itemid;
	}

	public void setItemid(Long itemid) {
		this.itemid = itemid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public Long getItemtype() {
		return itemtype;
	}

	public void setItemtype(Long itemtype) {
		this.itemtype = itemtype;
	}

	/**
	 * Declares no child forms: this returns null, and getChildsID returns an empty array.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}

	@Override
	public String[] getChildsID() {
		return new String[]{};
	}

	@Override
	public void distributeChild(String childFormId) {
		List list=(List) this.getChilds().get(childFormId);
		
		super.distributeChild(childFormId);
	}

	/**
	 * Returns 0 for any argument, so all instances compare as equal.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Lists itemid, name, content, namespace, itemtype and seqid; the mapped fields columnname,
	 * jdbctype, property and resultmapid are not included.
	 */
	@Override
	public String[] getAllProperties() {

		return new String[]{"itemid","name","content","namespace","itemtype","seqid"};
	}

	/**
	 * Returns the same six names in the same order as getAllProperties.
	 */
	public String[] getllPropertiesNew() {



		return new String[]{"itemid","name","content","namespace","itemtype","seqid"};


	}


	/**
	 * No description text is given; the method returns null.
	 */
	@Override
	public String getDescription() {
		return null;
	}

	


	/**
	 * Wraps a new MAPPERITEM in Spring's BeanWrapperImpl and asks for the types of the "eotstatus"
	 * and "test" properties; both results are discarded.
	 */
	public static void main(String[] args) throws NoSuchFieldException, SecurityException {
		 MAPPERITEM item = new MAPPERITEM();
		 BeanWrapperImpl warp= new BeanWrapperImpl();
		 warp.setWrappedInstance(item);
		Class<?> propertyType = warp.getPropertyType("eotstatus");
		propertyType = warp.getPropertyType("test");
		

	}

}
