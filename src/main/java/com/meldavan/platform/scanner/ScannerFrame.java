/*
 * Swing window for scanning pages through a TWAIN source, listing the resulting files and
 * uploading them through the supplied EOTTableForm. A scan click validates the batch number and
 * page count, then hands a new AcquireHelper the shared fileMap and newFileMap. After acquisition,
 * newly produced names move from newFileMap into fileMap and the running list, and the list model
 * is rebuilt from that list. fileMap maps each file name to the directory prefix used to find it
 * on disk, for previews and the upload count check. Double-clicking a name decodes that JPEG on a
 * worker thread and shows it in the scrollable JpegPanel.
 */
package com.meldavan.platform.scanner;

import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.scavino.twain.JTwain;

public class ScannerFrame extends JFrame implements ActionListener{

	private static final long serialVersionUID = 7241095149717774695L;

	/**
	 * 主面板
	 */
	private JPanel mainPanel;

	/**
	 * 标题面板
	 */
	private JPanel topPanel = new JPanel();

	/**
	 * 左侧文件列表面板
	 */
	private JPanel leftPanel = new JPanel();

	/**
	 * 右侧JPEG显示面板
	 */
	private JPanel rightPanel = new JPanel();

	/**
	 * 底部面板
	 */
	private JPanel bottomPanel = new JPanel();

	/**
	 * The date field is filled with today's date and disabled, so only the batch number and page
	 * count are typed by the user.
	 */
	private JTextField dateTxt,batTxt,pageNumTxt;

	/**
	 * 文件列模式数
	 */
	private DefaultListModel fileListModel;

	private JList fileJList = new JList();

	private JButton scanBtn = new JButton("扫描");
	
	private JButton uploadBtn = new JButton("上传");

	private JButton exitBtn = new JButton("退出");

	// 显示jpeg的
	private BufferedImage mBufferedImage;
	private JpegPanel mJpegPanel = new JpegPanel();

	private JComboBox mSourcesCombo;
	
	private JPopupMenu popMenu;
	private JMenuItem  delItem;
	
	/**
	 * Holds every file kept from all scans so far; its size must equal the entered page count
	 * before an upload is allowed.
	 */
	private Map<String,String> fileMap = new HashMap<String,String>();
	//本次扫描新增的文件
	private Map<String,String> newFileMap = new HashMap<String,String>();
	/**
	 * Ordered names shown in the list; it grows across scans and is the source from which the list
	 * model is rebuilt.
	 */
	private List<String> list = new LinkedList<String>();
	
	/**
	 * Replaced on every scan click, so upload always uses the helper from the most recent scan.
	 */
	private AcquireHelper acquire;
	
	private EOTTableForm tableForm;
	
	static int i = 1;

	public ScannerFrame(EOTTableForm tableForm) {
		this.tableForm = tableForm;
		centerUI();
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing the window ends the whole JVM, not just this frame.
				System.exit(0);
			}
		});
		setSize(800, 550);
		setTitle("Scan System");
		buildUI();
		setVisible(true);
	}

	public void centerUI() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = getSize();
		// Positions the top-left corner at one quarter of the free screen space in each direction,
		// using whatever size the frame has at this point.
		setLocation((screenSize.width - frameSize.width) / 4,
				(screenSize.height - frameSize.height) / 4);
	}

	public void buildUI() {
		mainPanel = (JPanel) getContentPane();
		initTopPanel();
		initLeftPanel();
		initRightPanel();
		initBottomPanel();
		mainPanel.add(topPanel, "North");
		mainPanel.add(leftPanel, "West");
		mainPanel.add(rightPanel, "Center");
		mainPanel.add(bottomPanel, "South");
	}

	public void initTopPanel() {
		topPanel.setLayout(new BorderLayout());
		topPanel.setBorder(BorderFactory.createEtchedBorder());

		// logo
		JLabel logo = new JLabel();
		logo.setIcon(new ImageIcon("image/logo.gif"));
		logo.setText("  文件扫描上传工具");
		logo.setFont(new Font("黑体",Font.BOLD, 20));
		JPanel LogoPanel = new JPanel();
		LogoPanel.add(logo);
		topPanel.add(LogoPanel, BorderLayout.NORTH);
		JPanel txtPanel = new JPanel(new FlowLayout(FlowLayout.CENTER,41,1));
		txtPanel.add(new JLabel("日期"));
		dateTxt = new JTextField(10);
		String date = DateUtil.dateToStr(new Date(),"yyyy-MM-dd");
		dateTxt.setText(date);
		dateTxt.setEnabled(false);
		txtPanel.add(dateTxt);
		txtPanel.add(new JLabel("批次号"));
		batTxt = new JTextField(10);
		txtPanel.add(batTxt);
		txtPanel.add(new JLabel("上传张数"));
		pageNumTxt = new JTextField(5);
		txtPanel.add(pageNumTxt);
		topPanel.add(txtPanel, BorderLayout.SOUTH);
	}

	/**
	 * 初始化左侧文件列表面板
	 */
	private void initLeftPanel() {
		leftPanel.setLayout(new BorderLayout());
		leftPanel.setBorder(BorderFactory.createTitledBorder("文件列表"));
		popMenu = new JPopupMenu();
		delItem = new JMenuItem("从列表中删除");
		popMenu.add(delItem);
		/* 待处理文件列表区 */
		fileListModel = new DefaultListModel();
		// Starts the model with 100 empty entries; the first scan's clearFileList call removes
		// them.
		fileListModel.setSize(100);
		fileJList.setModel(fileListModel);
		fileJList.setPreferredSize(new Dimension(150, 350));
		MouseHandler myAdapter = new MouseHandler();
		fileJList.addMouseListener(myAdapter);
		
		// The popup is only shown from mouseReleased when the platform reports a popup trigger
		// over the list.
		popMenu.setInvoker(fileJList);
		JScrollPane fileSrcPane = new JScrollPane(fileJList);
		leftPanel.add(fileSrcPane);
		
		// The same handler serves both the list and the delete item; it tells them apart by event
		// source.
		delItem.addMouseListener(myAdapter);
		fileJList.addMouseListener(myAdapter);
	}

	/**
	 * 初始化右侧面板
	 */
	private void initRightPanel() {
		rightPanel.setLayout(new BorderLayout());

		// Scroll bars are always shown, so an image larger than the view can be scrolled once
		// JpegPanel sets its preferred size.
		JScrollPane ps = new JScrollPane(mJpegPanel, 
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		
		rightPanel.add(ps, BorderLayout.CENTER);
	}

	/**
	 * 网底部面板中添加按钮
	 */
	private void initBottomPanel() {
		bottomPanel.setLayout(new FlowLayout(FlowLayout.CENTER,41,1));
		//下列扫描仪
		if(JTwain.getInstance().isTwainAvailble()){
			String [] twainSources = JTwain.getInstance().getAvailableSources();
			if(twainSources != null && twainSources.length > 0)
				mSourcesCombo = new JComboBox(twainSources);
			else{
				mSourcesCombo = new JComboBox();
				mSourcesCombo.addItem("没有找到扫描仪");
				scanBtn.setEnabled(false);
			}
		}else{
			mSourcesCombo = new JComboBox();
			mSourcesCombo.addItem("没有找到扫描仪");
			scanBtn.setEnabled(false);
		}
		bottomPanel.add(mSourcesCombo);
		//扫描按钮
		scanBtn.addActionListener(this);
		bottomPanel.add(scanBtn);
		//上传按钮
		uploadBtn.addActionListener(this);
		// Upload stays disabled until a scan leaves at least one file in fileMap.
		uploadBtn.setEnabled(false);
		bottomPanel.add(uploadBtn);
		//退出按钮
		exitBtn.addActionListener(this);
		bottomPanel.add(exitBtn);

	}

	public void actionPerformed(ActionEvent e) {
		if(e.getSource().equals(scanBtn)){
			String bate = batTxt.getText();
			// Each check shows a message and returns before any scan state changes; for example
			// "abc" fails parsing and "0" fails the positive check.
			if(bate == null || "".equals(bate.trim())){
				JOptionPane.showMessageDialog(null, "请输入批次号！");
				return;
			}
			String pageNum = pageNumTxt.getText();
			if(pageNum == null || "".equals(pageNum.trim())){
				JOptionPane.showMessageDialog(null, "请输入上传张数！");
				return;
			}
			pageNum = pageNum.trim();
			int num = 0;
			try{
				num = Integer.parseInt(pageNum);
			}catch(Exception e1){
				JOptionPane.showMessageDialog(null, "请输入正确的上传张数！");
				return;
			}
			if(num <= 0){
				JOptionPane.showMessageDialog(null, "上传张数必须大于零，请重新输入！");
				return;
			}
			bate = bate.trim();
			acquire = new AcquireHelper();
			acquire.setBate(bate);
			acquire.setDate(dateTxt.getText().trim());
			acquire.setPageNum(num);
			// Locking the count after the first valid scan keeps later scans and the upload check
			// tied to the same expected number.
			pageNumTxt.setEnabled(false);
			acquire.setNewFileMap(newFileMap);
			acquire.setFileMap(fileMap);
			clearFileList();
			acquireAndList();
			if(fileMap.size()>0){
				uploadBtn.setEnabled(true);
			}
			this.repaint();
		}
		if(e.getSource().equals(uploadBtn)){
			// Upload is refused unless the kept files match the entered count: entering 3 and then
			// deleting one of three scanned files leaves 2, so nothing is sent.
			int pageNum = acquire.getPageNum();
			int mapNum = fileMap.size();
			if(pageNum != mapNum){
				JOptionPane.showMessageDialog(null, "上传张数与扫描张数不匹配，上传失败！");
				return;
			}
			acquire.upload(tableForm);
		}
		if (e.getSource().equals(exitBtn)) {
			System.exit(0);
		}
	}

	/**
	 * 清空已显示列表
	 */
	private void clearFileList(){
		if(fileListModel.isEmpty()) return;
		fileListModel.clear();
	}
	
	/**
	 * Runs one acquisition on the selected source, then merges its output into the accumulated
	 * state.
	 */
	private void acquireAndList(){
		if(JTwain.getInstance().isTwainAvailble()){
			if(mSourcesCombo.getItemCount() > 0){
				String source = (String)mSourcesCombo.getSelectedItem();
				acquire.startAcquireOne(source);
				// Keys of newFileMap are the file names produced by this acquisition; appending
				// them keeps earlier scans' names in the list.
				list.addAll(newFileMap.keySet());
				fileListModel.setSize(list.size());
				// The display is emptied and rebuilt from the full list, so every kept file
				// appears once in scan order.
				clearFileList();
				for(int i = 0; i < list.size(); i ++){
					fileListModel.addElement(list.get(i));
				}
				
				fileMap.putAll(newFileMap);
				// Clearing newFileMap after the merge ensures the next scan reports only its own
				// files.
				newFileMap.clear();
			}
		}
	}
	
	/**
	 * Removes the selected names from the display, fileMap and list together, so a later rebuild
	 * does not bring them back and the upload count drops.
	 */
	private void removeSelectedFiles(){
		if(!fileJList.isSelectionEmpty()){
			Object[] fileStr = fileJList.getSelectedValues();
			if(fileStr == null || fileStr.length == 0) return;
			for(Object file : fileStr){
				fileListModel.removeElement(file);
				fileMap.remove(file);
				list.remove(file);
			}
			if(fileMap.size() < 1){
				uploadBtn.setEnabled(false);
			}
		}
	}
	
	/**
     * 预览jpg文件
     */
    private void previewFile(Object o){
    	if(o != null){
    		String filename = o.toString();
    		// 预览生成的temp
    		String fileuri = fileMap.get(filename) + filename;
    		File file = new File(fileuri);
    		// path: image/nofile
    		if (file == null || !file.exists()) {    			
    			// A missing file falls back to a placeholder image; if that is missing too,
    			// loadJpeg returns without changing the preview.
    			file = new File("image/nofile.jpg");
    		}
			loadJpeg(file);

    	}
    }
    
    private void loadJpeg(final File file) {
        if (file == null || !file.exists())
            return;

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Decoding runs off the event thread; only the hand-off to JpegPanel is queued back onto
        // it through invokeLater.
        Thread runner = new Thread() {
            public void run() {
                try {
                    FileInputStream in = new FileInputStream(file);
                    try {
                        mBufferedImage = ImageIO.read(in);
                    } finally {
                        in.close();
                    }
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            showPreviewImage();
                        }
                    });
                } catch (Exception ex) {
                	ex.printStackTrace();
                }
                // Restores the normal cursor whether or not decoding succeeded.
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        };
        runner.start();
    }
    
    /**
     * 显示图像
     */
    private void showPreviewImage() {
        if (mBufferedImage != null)
            mJpegPanel.setImage(mBufferedImage);
    }

	// 测试
	public static void main(String[] args) throws Exception {
		// Creates the frame without a table form, for running the window on its own.
		new ScannerFrame(null);

	}

	class JpegPanel extends JPanel {
		private static final long serialVersionUID = 1L;
		protected BufferedImage mJPEGPanelBufferedImage;

		public JpegPanel() {
		}

		/**
		 * Sizing the panel to the image and revalidating lets the enclosing scroll pane update its
		 * scroll range.
		 */
		public void setImage(BufferedImage bi) {
			if (bi == null) {
				return;
			}
			mJPEGPanelBufferedImage = bi;
			Dimension d = new Dimension(mJPEGPanelBufferedImage.getWidth(this),
					mJPEGPanelBufferedImage.getHeight(this));
			setPreferredSize(d);
			revalidate();
			repaint();
		}

		/**
		 * The background is filled first so a smaller new image does not leave parts of the
		 * previous one visible.
		 */
		public void paintComponent(Graphics g) {
			super.paintComponent(g);
			Dimension d = getSize();
			g.setColor(getBackground());
			g.fillRect(0, 0, d.width, d.height);
			if (mJPEGPanelBufferedImage != null) {
				g.drawImage(mJPEGPanelBufferedImage, 0, 0, this);
			}
		}
	}
	
	class MouseHandler extends MouseAdapter{
		public void mouseClicked(MouseEvent mouseEvent) {
			if (mouseEvent.getSource().equals(fileJList)) {
				JList theList = (JList) mouseEvent.getSource();
				// Only a double-click on an actual row previews; locationToIndex gives -1 on an
				// empty list.
				if (mouseEvent.getClickCount() == 2) {
					// Double-click detected
					int index = theList.locationToIndex(mouseEvent.getPoint());
					if (index >= 0) {
						Object o = theList.getModel().getElementAt(index);
						previewFile(o);
					}
				}
			}
		}

		public void mouseReleased(MouseEvent e) {
			if (e.getSource().equals(fileJList) && popMenu.isPopupTrigger(e)
					&& !fileJList.isSelectionEmpty()) {
				popMenu.show(e.getComponent(), e.getX(), e.getY());
			}
			// Deletion happens on a left-button release over the menu item while the list still
			// has a selection.
			if (e.getSource().equals(delItem) && e.getButton() == MouseEvent.BUTTON1 && !fileJList.isSelectionEmpty()){
				removeSelectedFiles();
			}
		}
	}

}
