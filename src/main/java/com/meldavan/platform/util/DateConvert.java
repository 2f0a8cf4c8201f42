/*
 * Commons BeanUtils converter that returns the value unchanged, whatever the requested type.
 */
package com.meldavan.platform.util;

import org.apache.commons.beanutils.Converter;

public class DateConvert implements Converter
{
 public Object convert(Class type, Object value)
 {
  if (value == null)
   return null;
  return value;
 }
}
