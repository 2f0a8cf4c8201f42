// Stand-in for Spring Rich Client (not served by Maven Central): gives the face (label, caption, icon) of a form field.
package org.springframework.binding.form;

public interface FieldFaceSource {

	FieldFace getFieldFace(FormModel formModel, String field);

	/** Face of a field within a context (usually a form model id; may be null). */
	FieldFace getFieldFace(String field, String contextId);
}
