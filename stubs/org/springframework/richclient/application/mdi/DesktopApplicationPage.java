// Stand-in for Spring Rich Client (not served by Maven Central): a page showing its views as internal frames on a desktop pane.
package org.springframework.richclient.application.mdi;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPopupMenu;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.PageComponentDescriptor;
import org.springframework.richclient.application.PageDescriptor;
import org.springframework.richclient.application.ViewDescriptor;
import org.springframework.richclient.application.mdi.contextmenu.DesktopCommandGroupFactory;
import org.springframework.richclient.application.support.AbstractApplicationPage;
import org.springframework.richclient.command.CommandGroup;

/**
 * Each view is a maximized internal frame of the desktop pane ({@link #createDesktopPane()});
 * activating a frame makes its view the active component, closing it closes the view (when its
 * descriptor allows closing). The drag mode is one of {@link JDesktopPane#LIVE_DRAG_MODE} and
 * {@link JDesktopPane#OUTLINE_DRAG_MODE}. With a command group factory the desktop gets a context
 * menu.
 */
public class DesktopApplicationPage extends AbstractApplicationPage {

	private final int dragMode;

	private final DesktopCommandGroupFactory desktopCommandGroupFactory;

	private final Map frames = new HashMap();

	private JDesktopPane desktop;

	public DesktopApplicationPage(ApplicationWindow window, PageDescriptor pageDescriptor, int dragMode,
			DesktopCommandGroupFactory desktopCommandGroupFactory) {
		super(window, pageDescriptor);
		this.dragMode = dragMode;
		this.desktopCommandGroupFactory = desktopCommandGroupFactory;
	}

	protected JDesktopPane createDesktopPane() {
		return new JDesktopPane();
	}

	public JDesktopPane getDesktop() {
		return desktop;
	}

	protected JComponent createControl() {
		desktop = createDesktopPane();
		desktop.setDragMode(dragMode);
		if (desktopCommandGroupFactory != null) {
			CommandGroup group = desktopCommandGroupFactory.createContextMenuCommandGroup(this, desktop);
			if (group != null) {
				final JPopupMenu popup = group.createPopupMenu();
				desktop.addMouseListener(new MouseAdapter() {
					public void mousePressed(MouseEvent e) {
						maybeShow(e);
					}

					public void mouseReleased(MouseEvent e) {
						maybeShow(e);
					}

					private void maybeShow(MouseEvent e) {
						if (e.isPopupTrigger()) {
							popup.show(e.getComponent(), e.getX(), e.getY());
						}
					}
				});
			}
		}
		return desktop;
	}

	protected void doAddPageComponent(final PageComponent component) {
		PageComponentDescriptor descriptor = component.getDescriptor();
		String title = descriptor == null ? component.getId() : descriptor.getDisplayName();
		boolean closable = !(descriptor instanceof ViewDescriptor) || ((ViewDescriptor) descriptor).isCloseEnabled();
		JInternalFrame frame = new JInternalFrame(title, true, closable, true, true);
		if (descriptor != null && descriptor.getIcon() != null) {
			frame.setFrameIcon(descriptor.getIcon());
		}
		frame.getContentPane().setLayout(new BorderLayout());
		frame.getContentPane().add(component.getControl(), BorderLayout.CENTER);
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameActivated(InternalFrameEvent e) {
				setActiveComponent(component);
			}

			public void internalFrameClosing(InternalFrameEvent e) {
				close(component);
			}
		});
		frames.put(component, frame);
		desktop.add(frame);
		frame.pack();
		frame.setVisible(true);
		try {
			frame.setMaximum(true);
			frame.setSelected(true);
		}
		catch (PropertyVetoException e) {
			// the frame stays as it is
		}
	}

	protected void doRemovePageComponent(PageComponent component) {
		JInternalFrame frame = (JInternalFrame) frames.remove(component);
		if (frame != null) {
			frame.dispose();
			desktop.remove(frame);
			desktop.repaint();
		}
	}

	protected void giveFocusTo(PageComponent component) {
		JInternalFrame frame = (JInternalFrame) frames.get(component);
		if (frame != null && !frame.isSelected()) {
			try {
				frame.setSelected(true);
			}
			catch (PropertyVetoException e) {
				// selection refused
			}
		}
	}
}
