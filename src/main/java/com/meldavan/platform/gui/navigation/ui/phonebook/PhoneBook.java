/*
 * An entry of the home page's phone book (HomeView "newPhoneBook"/"modifyPhoneBook": PhoneBookForm,
 * model id "phonebook"): a person's name, company and ways to reach them. The home page list
 * shows the name and the mobile number.
 */
package com.meldavan.platform.gui.navigation.ui.phonebook;

import com.meldavan.platform.base.EOTEntity;

public class PhoneBook extends EOTEntity {

	private static final long serialVersionUID = 1L;

	private Long phonebookid;

	/** 姓名 */
	private String name;

	/** 单位 */
	private String company;

	/** 手机 */
	private String mobile;

	/** 电话 */
	private String telephone;

	/** 邮箱 */
	private String email;

	public Long getPhonebookid() {
		return phonebookid;
	}

	public void setPhonebookid(Long phonebookid) {
		this.phonebookid = phonebookid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public Long getEOTId() {
		return phonebookid;
	}

	@Override
	public String[] getAllProperties() {
		return new String[] { "phonebookid", "name", "company", "mobile", "telephone", "email" };
	}

	@Override
	public String toString() {
		return (name == null ? "" : name) + (mobile == null ? "" : " " + mobile);
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}
}
