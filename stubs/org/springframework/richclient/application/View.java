// Stand-in for Spring Rich Client (not served by Maven Central): a page component that is a view.
package org.springframework.richclient.application;

public interface View extends PageComponent {
}
