package org.springframework.beans;

/**
 * 项目自有的BeanWrapper：沿用EOTBeanWrapperImpl（属性类型不存在时返回null而不抛异常），
 * 供服务端与表单按属性名整体读写实体属性时使用。
 */
public class BeanWrapperImplWhole extends EOTBeanWrapperImpl {

	public BeanWrapperImplWhole() {
		super();
	}

	public BeanWrapperImplWhole(boolean registerDefaultEditors) {
		super(registerDefaultEditors);
	}
}
