/*
 * Makes clone public so implementers can be copied through this type.
 */
package org.springframework.richclient.util;

public interface PublicCloneable {

    /**
     * Returns a clone of this instance.
     * @see Object#clone()
     */
    Object clone() throws CloneNotSupportedException;
}
