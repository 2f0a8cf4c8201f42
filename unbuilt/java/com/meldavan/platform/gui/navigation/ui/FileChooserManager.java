/*
 * Offers file and directory pickers built around one shared JFileChooser, plus an AWT FileDialog
 * builder and a standalone chooser. The shared chooser's last selected path is loaded from a
 * client property when the class initializes and saved back by a finalizer registered with
 * MainUIActionManager, so a new session starts where the previous one ended. Every getSelectedFile
 * variant ends in the three-argument form, which clears the filters and accessory left by the
 * previous call before applying its own.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FilenameFilter;
import java.net.MalformedURLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;

public class FileChooserManager {
    
	private static final String LAST_PATH_KEY = "last_file_chooser_path";
	private static final boolean allowMultiSelect = false;
	
    
    public static FileFilter ZIP_FILTER = new ZipFileFilter();
    public static FileFilter PDF_FILTER = new PdfFileFilter();
    public static FileFilter DWF_FILTER = new DwfFileFilter();
    public static FileFilter DWG_FILTER = new DwgFileFilter();
    public static FileFilter IMAGE_FILTER = new ImageFileFilter();
    public static FileFilter XLS_FILTER = new XlsFileFilter();
    public static FileFilter ALL_FILTER = new AllFileFilter();
    public static FileFilter DOC_FILTER = new DocFileFilter();
    public static FileFilter XML_FILTER = new XmlFileFilter();
    public static FileFilter TXT_FILTER = new TxtFileFilter();
    public static FileFilter JAR_FILTER = new JarFileFilter();
    
    
    
    // one shared chooser for the whole client
    private static JFileChooser chooser = new JFileChooser();
    
    /**
     * Attached as the chooser's accessory only while IMAGE_FILTER is among the requested filters.
     */
    private static ImageFileFilterPreview imagePreview = new ImageFileFilterPreview(chooser);
    
    /**
     * Saves the absolute path of the chosen file at system cleanup; nothing is saved when there is
     * no selection.
     */
    private static SystemFinalizer chooserPathSaver = new SystemFinalizer() {
		public void cleanup() {
			if (chooser != null) {
				File file = chooser.getSelectedFile();
				if (file != null) {
					ClientUtil.saveClientProperty(LAST_PATH_KEY, file.getAbsolutePath());
				}
			}            					
		}
	};
        
    static {
    	// Static fields are initialized in order above, so the chooser exists before this block
    	// uses it; the accept-all setting made here is overridden on each getSelectedFile call.
    	chooser.setAcceptAllFileFilterUsed(false);
    	chooser.setMultiSelectionEnabled(allowMultiSelect);
    	MainUIActionManager.addSysteFinalizer(chooserPathSaver);
    	String value = ClientUtil.readClientProperty(LAST_PATH_KEY);
		if (value != null) {
			File path = new File(value);
			chooser.setSelectedFile(path);
		}
    }
    
	/**
	 * Any window that is not a Frame is cast to Dialog; the dialog opens in LOAD mode and shows a
	 * file when at least one filter accepts it, so an empty filter array shows none.
	 */
	private static FileDialog createFileDialog(Component parent, final FileFilter[] filters) {
		Window win = ClientUtil.getWindowForComponent(parent);
		FileDialog dialog = null;
		if (win instanceof Frame) {
			dialog = new FileDialog((Frame) win);
		} else {
			dialog = new FileDialog((Dialog) win);
		}	
		dialog.setMode(FileDialog.LOAD);
		
		FilenameFilter filter = new FilenameFilter() {
			public boolean accept(File dir, String name) {
				// Rebuilds the full path from directory and name so the Swing FileFilter objects
				// can judge it.
				File file = new File(dir.getAbsolutePath() + "/" + name);
				for (FileFilter filter : filters) {
					if (filter.accept(file)) {
						return true;
					}
				}
				return false;				
			}
		};
		dialog.setFilenameFilter(filter);
		return dialog;
	}
    
    /**
     * Returns a new, unshared chooser that starts at the saved path but gets no filters, and whose
     * selection is never saved.
     */
    public static JFileChooser createFileChooser() {
		JFileChooser instance = new JFileChooser();
		String value = ClientUtil.readClientProperty(LAST_PATH_KEY);
		if (value != null) {
			instance.setSelectedFile(new File(value));
		}
		return instance;
    }
	
    
	public static File getSelectedDirectory(Component parent){
		return getSelectedFile(parent, null, true);
	}

	public static File getSelectedFile(Component parent, FileFilter filter){
		return getSelectedFile(parent, new FileFilter[] {filter});
	}
	
	public static File getSelectedFile(Component parent, FileFilter[] filters) {
		return getSelectedFile(parent, filters, false);
	}
	
	public static File getSelectedFile(Component parent, FileFilter[] filters, boolean directoryOnly) {
		// The chooser is shared, so filters and the preview left by the previous call are removed
		// first.
		chooser.rescanCurrentDirectory();
		chooser.resetChoosableFileFilters();
		chooser.setAccessory(null);
		
		// Directory mode hides the accept-all filter; file mode shows it, letting the user leave
		// the given filters, e.g. pick any file when only PDF_FILTER was passed.
		if (directoryOnly) {
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			chooser.setAcceptAllFileFilterUsed(false);
		} else {
			chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
			chooser.setAcceptAllFileFilterUsed(true);
		}
		if (filters != null) {
			for (FileFilter filter :filters) {
				chooser.addChoosableFileFilter(filter);
				// Compared by identity, so only the IMAGE_FILTER constant itself turns on the
				// preview.
				if (filter == IMAGE_FILTER) {
					chooser.setAccessory(imagePreview);
				}
			}		
		}
		// Returns the selection only on approval; cancelling or an error gives null.
		int answer = chooser.showOpenDialog(ClientUtil.getWindowForComponent(parent));
		if (answer == JFileChooser.APPROVE_OPTION) {
			return chooser.getSelectedFile();
		}

		return null;
	}
	
	public static File getSelectedFile(Component parent){
		return getSelectedFile(parent, ALL_FILTER);
	}
	
	public static File getSelectedPdfFile(Component parent){
		return getSelectedFile(parent, PDF_FILTER); 		
	}
	
	public static File getSelectedDwfFile(Component parent){
		return getSelectedFile(parent, DWF_FILTER); 		
	}
	
	public static File getSelectedDwgFile(Component parent){
		return getSelectedFile(parent, DWG_FILTER); 		
	}
		
	public static File getSelectedImageFile(Component parent){
		return getSelectedFile(parent, IMAGE_FILTER);		
	}
	
	public static ImageIcon getSelectedImageIcon(Component parent){
		File file = getSelectedImageFile(parent);
		if (file != null) {
    		try {
	    		// Flushing the first image's data makes the second ImageIcon read the file afresh
	    		// instead of reusing data cached for the same URL; null comes back on cancel or a
	    		// malformed URL.
	    		ImageIcon icon = new ImageIcon(file.toURI().toURL());
	    		icon.getImage().flush();
	    		icon = new ImageIcon(file.toURI().toURL());
	    		return icon;
    		} catch (MalformedURLException ex) {
    			ex.printStackTrace();
    			return null;
    		}
    	} else {
    		return null;
    	}
	}
    
	public static File getSelectedZipFile(Component parent ){
		return getSelectedFile(parent, ZIP_FILTER);
	}
	
    public static Icon getIcon(File file) {
    	return FileSystemView.getFileSystemView().getSystemIcon(file);
    }

	
}
