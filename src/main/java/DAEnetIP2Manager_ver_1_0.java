/*
 * Builds a fixed-size Swing window for a DAEnetIP2 manager: a tabbed area with Settings, Modes,
 * I/O Ports, Traps and About tabs, connection fields and command buttons below it, and a bordered
 * message strip at the bottom. Every container uses absolute positioning. Each control group has
 * constants for X, Y, W, H and a gap D, and item i of a group sits at start + (size + gap) * i.
 * All components live in static arrays and fields, filled once by main before the window is shown.
 * Buttons get a ButtonsListener and a numeric action command string from 0 to 18 that tells them
 * apart.
 */
import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class DAEnetIP2Manager_ver_1_0 {

	/**
	 * The frame height of 515 leaves room for the tab area (y 0 to 300), the bottom rows starting
	 * at y 320, the message strip at y 450 to 480, and the frame decorations.
	 */
	static final int mainWindowX = 350, 
			mainWindowY = 100,
			mainWindowW = 400,
			mainWindowH = 515;
	static final JFrame mainWindow = new JFrame("DAEnetIP2 Manager - ver 1.0");
	
	static final String labMainWindowText[] = {"IP Address", "Snmp r/w Pass", "Snmp r/o Pass", "MAC Address", "Version"};
	/**
	 * The count comes from the label texts, so the label array and the text field array always
	 * have the same length. Adding a name here adds one label and field row.
	 */
	static final int mainWindowParasCount = DAEnetIP2Manager_ver_1_0.labMainWindowText.length;
	/**
	 * Rows are placed at labMainWindowY + (H + D) * i, so index 4 lands at 320 + 25 * 4 = 420 and
	 * ends at 440.
	 */
	static final int labMainWindowX = 10, 
			labMainWindowY = 320,
			labMainWindowW = 90,
			labMainWindowH = 20,
			labMainWindowD = 5;
	static final JLabel labMainWindow[] = new JLabel[DAEnetIP2Manager_ver_1_0.mainWindowParasCount];
	
	static final int tfMainWindowX = 105,
			tfMainWindowY = 320,
			tfMainWindowW = 150,
			tfMainWindowH = 20,
			tfMainWindowD = 5;
	static final JTextField tfMainWindow[] = new JTextField[DAEnetIP2Manager_ver_1_0.mainWindowParasCount];
	
	/**
	 * The loop in main runs over btns.length and indexes btnsText, so this count must not exceed
	 * the five texts.
	 */
	static final int btnsParamsCount = 5,
			btnsX = 260,
			btnsY = 320,
			btnsW = 130,
			btnsH = 20,
			btnsD = 5;
	static final JButton btns[] = new JButton[btnsParamsCount];
	static final String btnsText[] = {"Read/Refresh", "Change r/w Pass", "Change r/o Pass", "Firm. Update", "Restart"};
	
	static final int mainTabX = 0, 
			mainTabY = 0, 
			mainTabW = 395, 
			mainTabH = 300;
	static final JTabbedPane mainTab = new JTabbedPane();
	static JPanel panelIPCore = new JPanel();
	
	/**
	 * The IP Core loop runs up to this count and reads labIPCoreText by index, so that array needs
	 * at least this many entries.
	 */
	static final int IPCoreParmCount = 10,
			labIPCoreX = 10,
			labIPCoreY = 10,
			labIPCoreW = 90,
			labIPCoreH = 20,
			labIPCoreD = 5;
	
	static final JLabel labIPCore[] = new JLabel[IPCoreParmCount];
	static final String labIPCoreText[] = {"IP", "Mask", "Gateway", "TFTP Server", "Monitor IP", "MAC Lock 1", "MAC Lock 2", "Access IP", "Access Mask", "VLAN tag", "lab11"};
	
	static final int tfIPCoreX = 105, 
			tfIPCoreY = 10,
			tfIPCoreW = 150,
			tfIPCoreH = 20,
			tfIPCoreD = 5;
	static final JTextField tfIPCore[] = new JTextField[IPCoreParmCount];
	
	static final int btnIPCoreX = 260,
			btnIPCoreY = 10,
			btnIPCoreW = 127,
			btnIPCoreH = 20,
			btnIPCoreD = 5;
	static final JButton btnIPCore[] = new JButton[IPCoreParmCount];
	
	static JPanel panelModes = new JPanel();
	
	static final String cbModesText[] = {"SNMP access to IP settings", "Skip broadcast packets", "VLAN tagged mode", "Save IO states", "TFTP enable", "DHCP enable", "Web server enable"};
	static final int ModesParmCount = cbModesText.length;
	static final int cbModesX = 10,
			cbModesY = 10,
			cbModesW = 250,
			cbModesH = 15,
			cbModesD = 5;
	static final JCheckBox cbModes[] = new JCheckBox[ModesParmCount];
	
	static final int btnModesX = 305,
			btnModesY = 240,
			btnModesW = 80,
			btnModesH = 30;
	static JButton btnModes = new JButton();
	
	static JPanel panelIO = new JPanel();
	/**
	 * Eight rows per port column. The same count sizes the P3, P5 and P6 arrays.
	 */
	static final int IOParamsCount = 8,
			labIOX = 10,
			labIOY = 5,
			labIOW = 80,
			labIOH = 20,
			labIOD = 5;
	/**
	 * The headers run horizontally at x = 10 + 85 * i, which gives 10, 95 and 180. These are the
	 * column starts of cbP3, cbP5 and tfP6.
	 */
	static final JLabel labIO[] = new JLabel[3];
	static final String labIOText[] = {"P3 - 8xDO", "P5 - 8xDO", "P6 - 8xAI"};
	
	static final int cbP3X = 10, 
			cbP3Y = 30, 
			cbP3W = 80, 
			cbP3H = 20,
			cbP3D = 5;
	static final JCheckBox cbP3[] = new JCheckBox[IOParamsCount];
	
	static final int cbP5X = 95, 
			cbP5Y = 30,
			cbP5W = 80,
			cbP5H = 20,
			cbP5D = 5;
	static final JCheckBox cbP5[] = new JCheckBox[IOParamsCount];
	
	static final int tfP6X = 180, 
			tfP6Y = 30,
			tfP6W = 80,
			tfP6H = 20,
			tfP6D = 5;
	static final JTextField tfP6[] = new JTextField[IOParamsCount];
	
	static final int tfP6TextX = 265, 
			tfP6TextY = 30,
			tfP6TextW = 80,
			tfP6TextH = 20,
			tfP6TextD = 5;
	static final JLabel tfP6Text[] = new JLabel[IOParamsCount];
	
	static final int btnIOX = 10,
			btnIOY = 240,
			btnIOW = 80,
			btnIOH = 30,
			btnIOD = 5;
	static final JButton btnIO[] = new JButton[2];
	static final String btnIOText[] = {"Set P3", "Set P5"};
	
	static JPanel panelTraps = new JPanel();
	
	static final int TrapsParamsCount = 8,
			labTrapsX = 10,
			labTrapsY = 5,
			labTrapsW = 90,
			labTrapsH = 20,
			labTrapsD = 5;
	/**
	 * The headers sit at x = 10 + 95 * i, which gives 10, 105, 200 and 295. These match the
	 * columns of labChnN, tfLT, tfHT and combob.
	 */
	static final JLabel labTraps[] = new JLabel[4];
	static final String labTrapsText[] = {"Channel N", "Low Threshold", "High Threshold", "Set P5 to"};
	
	static final int labChnNX = 10,
			labChnNY = 30,
			labChnNW = 90,
			labChnNH = 20,
			labChnND = 5;
	static final JLabel labChnN[] = new JLabel[TrapsParamsCount];
	
	static final int tfLTX = 105,
			tfLTY = 30,
			tfLTW = 90,
			tfLTH = 20,
			tfLTD = 5;
	static final JTextField tfLT[] = new JTextField[TrapsParamsCount];
			
	static final int tfHTX = 200,
			tfHTY = 30,
			tfHTW = 90,
			tfHTH = 20,
			tfHTD = 5;
	static final JTextField tfHT[] = new JTextField[TrapsParamsCount];
			
	static final int combobX = 295,
			combobY = 30,
			combobW = 90,
			combobH = 20,
			combobD = 5;
	static final JComboBox<String> combob[] = new JComboBox[TrapsParamsCount];
			
	/**
	 * The last channel row is at 30 + 25 * 7 = 205 and ends at 225, so this label row at 229 and
	 * the fields at 251 sit just below the table.
	 */
	static final int labTraps2X = 10,
			labTraps2Y = 229,
			labTraps2W = 136,
			labTraps2H = 20,
			labTraps2D = 5;
	static final JLabel labTraps2[] = new JLabel[2];
	static final String labTraps2Text[] = {"Trap Server IP Address", "Community String"};
	
	static final int tfTrapsX = 10,
			tfTrapsY = 251,
			tfTrapsW = 136,
			tfTrapsH = 20,
			tfTrapsD = 5;
	static final JTextField tfTraps[] = new JTextField[2];
	
	
	static final int btnTrapsX = 305,
			btnTrapsY = 240,
			btnTrapsW = 80,
			btnTrapsH = 30;
	static JButton btnTraps = new JButton();
	
	static JPanel panelAbout = new JPanel();
	
	static final int labAboutX = 120,
			labAboutY = 10,
			labAboutW = 250,
			labAboutH = 20,
			labAboutD = 5;
	static final JLabel labAbout[] = new JLabel[4];
	static final String labAboutText[] = {"DAEnetIP2 Manager - v1.0", "Company: Example Company", "Web: www.vendor.example", "Mail: support@vendor.example"};
	
	static JPanel panelMessage = new JPanel();
	/**
	 * The strip starts 10 pixels below the last bottom row, which ends at y 440.
	 */
	static final int panelMessageX = 10, 
			panelMessageY = 450, 
			panelMessageW = 380, 
			panelMessageH = 30;
	
	static JLabel Message = new JLabel();
	
	public static void main(String[] args) {
		
		
		
		//MainWindow.......................................................
		mainWindow.setBounds(mainWindowX, mainWindowY, mainWindowW, mainWindowH);
		// With a null layout nothing is sized automatically. Every component needs its own
		// setBounds, or it has zero size and does not appear.
		mainWindow.setLayout(null);
		// Resizing is disabled because all positions are fixed pixel values and would not adapt to
		// a new size.
		mainWindow.setResizable(false);
		mainWindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// The relative path is resolved against the working directory. Toolkit.getImage loads
		// lazily, so a missing file does not fail here.
		Image icon = Toolkit.getDefaultToolkit().getImage("monitor.png");  
		mainWindow.setIconImage(icon);
		
		//control buttons, action commands 10..14
		for(int i=0;i<btns.length;i++){
			btns[i] = new JButton();
			// For example, btns[3] gets y = 320 + (20 + 5) * 3 = 395, which is the same row as the
			// fourth label and text field.
			btns[i].setBounds(btnsX, btnsY + (btnsH+btnsD)*i, btnsW, btnsH);
			btns[i].setText(btnsText[i]);
			mainWindow.add(btns[i]);
			btns[i].setVisible(true);
			btns[i].addActionListener(new  ButtonsListener());
			// The commands are "10" to "14", following the order of btnsText. Each button gets its
			// own listener instance, so the command string is what distinguishes them.
			btns[i].setActionCommand(String.valueOf(10+i));
		}
		
		//labels and text fields in the bottom of main window
		for(int i=0;i<labMainWindow.length;i++){
			labMainWindow[i] = new JLabel();
			labMainWindow[i].setBounds(labMainWindowX, labMainWindowY + (labMainWindowH+labMainWindowD)*i, labMainWindowW, labMainWindowH);
			labMainWindow[i].setText(labMainWindowText[i]);
			mainWindow.add(labMainWindow[i]);
			labMainWindow[i].setVisible(true);
			
			tfMainWindow[i] = new JTextField();
			tfMainWindow[i].setBounds(tfMainWindowX, tfMainWindowY + (tfMainWindowH+tfMainWindowD)*i, tfMainWindowW, tfMainWindowH);
			mainWindow.add(tfMainWindow[i]);
			tfMainWindow[i].setVisible(true);
		}
		// Default values are prefilled. The indices follow labMainWindowText: 0 is IP Address, 1
		// is the r/w password and 2 is the r/o password.
		tfMainWindow[0].setText("172.16.100.2");
		tfMainWindow[1].setText("private");
		tfMainWindow[2].setText("000000000000");
		ButtonsListener.RW_Community_Old = tfMainWindow[1].getText();
		ButtonsListener.RO_Community_Old = tfMainWindow[2].getText();
		// The MAC Address and Version fields only display values; the user cannot type in them.
		tfMainWindow[3].setEditable(false);
		tfMainWindow[4].setEditable(false);
		
		
		//panel with IP Core settings.......................................................
		panelIPCore = new JPanel();
		panelIPCore.setLayout(null);
		
		//labels, text fields and set buttons
		for(int i=0;i<labIPCore.length;i++){
			labIPCore[i] = new JLabel();
			// Label, text field and Set button of row i share the same y: 10 + 25 * i, up to 235
			// for row 9.
			labIPCore[i].setBounds(labIPCoreX, labIPCoreY + (labIPCoreH+labIPCoreD)*i, labIPCoreW, labIPCoreH);
			labIPCore[i].setText(labIPCoreText[i]);
			panelIPCore.add(labIPCore[i]);
			labIPCore[i].setVisible(true);
			
			tfIPCore[i] = new JTextField();
			tfIPCore[i].setBounds(tfIPCoreX, tfIPCoreY + (tfIPCoreH+tfIPCoreD)*i, tfIPCoreW, tfIPCoreH);
			panelIPCore.add(tfIPCore[i]);
			tfIPCore[i].setVisible(true);
			
			btnIPCore[i] = new JButton();
			btnIPCore[i].setBounds(btnIPCoreX, btnIPCoreY + (btnIPCoreH+btnIPCoreD)*i, btnIPCoreW, btnIPCoreH);
			panelIPCore.add(btnIPCore[i]);
			btnIPCore[i].setVisible(true);
			btnIPCore[i].setText("Set");
			btnIPCore[i].addActionListener(new  ButtonsListener());
			// The command equals the row index, "0" to "9", so the Set button of a row identifies
			// which IP Core field it belongs to.
			btnIPCore[i].setActionCommand(String.valueOf(i));
		}
		
		
		
		
		//panel with modes.......................................................
		panelModes = new JPanel();
		panelModes.setLayout(null);
		
		btnModes = new JButton();
		btnModes.setBounds(btnModesX, btnModesY, btnModesW, btnModesH);
		btnModes.setText("Save");
		panelModes.add(btnModes);
		btnModes.setVisible(true);
		btnModes.addActionListener(new  ButtonsListener());
		// Command "15" continues the numbering after the five bottom buttons.
		btnModes.setActionCommand(String.valueOf(15));
		
		for(int i=0;i<ModesParmCount;i++){
			cbModes[i] = new JCheckBox();
			// The seven checkboxes use a 20-pixel step, covering y 10 to 130.
			cbModes[i].setBounds(cbModesX, cbModesY + (cbModesH+cbModesD)*i, cbModesW, cbModesH);
			cbModes[i].setText(cbModesText[i]);
			panelModes.add(cbModes[i]);
			cbModes[i].setVisible(true);
		}
			
		
		
		//panel with I/O ports.......................................................
		panelIO = new JPanel();
		panelIO.setLayout(null);
		
		for(int i=0;i<labIO.length;i++){
			labIO[i] = new JLabel();
			labIO[i].setBounds(labIOX + (labIOW+labIOD)*i, labIOY, labIOW, labIOH);
			labIO[i].setText(labIOText[i]);
			panelIO.add(labIO[i]);
			labIO[i].setVisible(true);
		}
			
		for(int i=0;i<IOParamsCount;i++){
				
			//P3 check boxes
			cbP3[i] = new JCheckBox();
			cbP3[i].setBounds(cbP3X, cbP3Y + (cbP3H+cbP3D)*i, cbP3W, cbP3H);
			cbP3[i].setText("P3." + (i+1));
			panelIO.add(cbP3[i]);
			cbP3[i].setVisible(true);
			
			//P5 check boxes
			cbP5[i] = new JCheckBox();
			cbP5[i].setBounds(cbP5X, cbP5Y + (cbP5H+cbP5D)*i, cbP5W, cbP5H);
			cbP5[i].setText("P5." + (i+1));
			panelIO.add(cbP5[i]);
			cbP5[i].setVisible(true);
			
			//P6 text fields
			tfP6[i] = new JTextField();
			tfP6[i].setBounds(tfP6X, tfP6Y + (tfP6H+tfP6D)*i, tfP6W, tfP6H);
			panelIO.add(tfP6[i]);
			tfP6[i].setVisible(true);
			// The P6 fields are read-only, so the analog inputs are shown rather than entered.
			tfP6[i].setEditable(false);
			
			//P6 labels
			tfP6Text[i] = new JLabel();
			tfP6Text[i].setBounds(tfP6TextX, tfP6TextY + (tfP6TextH+tfP6TextD)*i, tfP6TextW, tfP6TextH);
			// Each label puts a "V" beside its field and names the input with 1-based numbering,
			// P6.1 to P6.8.
			tfP6Text[i].setText("V      P6." + (i+1));
			panelIO.add(tfP6Text[i]);
			tfP6Text[i].setVisible(true);
		}
		
		for(int i=0;i<btnIO.length;i++){
			btnIO[i] = new JButton();
			// The two buttons sit side by side at x 10 and 95, under the P3 and P5 columns, at y
			// 240 below the last row that ends at 225.
			btnIO[i].setBounds(btnIOX + (btnIOW+btnIOD)*i, btnIOY, btnIOW, btnIOH);
			btnIO[i].setText(btnIOText[i]);
			panelIO.add(btnIO[i]);
			btnIO[i].setVisible(true);
			btnIO[i].addActionListener(new  ButtonsListener());
			// The commands are "16" and "17", in the same order as btnIOText.
			btnIO[i].setActionCommand(String.valueOf(16+i));
		}
		
		
		
		//panel with settings for traps and alarms.......................................................
		panelTraps = new JPanel();
		panelTraps.setLayout(null);
		
		btnTraps = new JButton();
		btnTraps.setBounds(btnTrapsX, btnTrapsY, btnTrapsW, btnTrapsH);
		btnTraps.setText("Save");
		panelTraps.add(btnTraps);
		btnTraps.setVisible(true);
		btnTraps.addActionListener(new  ButtonsListener());
		// Command "18" is the last number in use across all buttons.
		btnTraps.setActionCommand(String.valueOf(18));
		
		
		for(int i=0;i<labTraps2.length;i++){
			labTraps2[i] = new JLabel();
			// With a width of 136 and a gap of 5, the label and field columns start at x 10 and
			// 151.
			labTraps2[i].setBounds(labTraps2X + (labTraps2W+labTraps2D)*i, labTraps2Y, labTraps2W, labTraps2H);
			labTraps2[i].setText(labTraps2Text[i]);
			panelTraps.add(labTraps2[i]);
			labTraps2[i].setVisible(true);
			
			tfTraps[i] = new JTextField();
			tfTraps[i].setBounds(tfTrapsX + (tfTrapsW+tfTrapsD)*i, tfTrapsY, tfTrapsW, tfTrapsH);
			panelTraps.add(tfTraps[i]);
			tfTraps[i].setVisible(true);
		}
		
		for(int i=0;i<labTraps.length;i++){
			labTraps[i] = new JLabel(labTrapsText[i]);
			labTraps[i].setBounds(labTrapsX + (labTrapsW+labTrapsD)*i, labTrapsY, labTrapsW, labTrapsH);
			panelTraps.add(labTraps[i]);
			labTraps[i].setVisible(true);
		}
			
		// TrapsParamsCount is the length of labChnN, tfLT, tfHT and combob. All four are filled
		// in the same pass, so row i of each shares y = 30 + 25 * i.
		for(int i=0;i<TrapsParamsCount;i++){
			//labels with numbers of channels
			labChnN[i] = new JLabel();
			labChnN[i].setBounds(labChnNX, labChnNY + (labChnNH+labChnND)*i, labChnNW, labChnNH);
			labChnN[i].setText(String.valueOf(i+1));
			panelTraps.add(labChnN[i]);
			labChnN[i].setVisible(true);
			
			//low threshold text field
			tfLT[i] = new JTextField();
			tfLT[i].setBounds(tfLTX, tfLTY + (tfLTH+tfLTD)*i, tfLTW, tfLTH);
			panelTraps.add(tfLT[i]);
			tfLT[i].setVisible(true);
			
			//high threshold text field
			tfHT[i] = new JTextField();
			tfHT[i].setBounds(tfHTX, tfHTY + (tfHTH+tfHTD)*i, tfHTW, tfHTH);
			panelTraps.add(tfHT[i]);
			tfHT[i].setVisible(true);
			
			//combo box for sending trap to port 5, port to open
			combob[i] = new JComboBox();
			combob[i].setBounds(combobX, combobY + (combobH+combobD)*i, combobW, combobH);
			panelTraps.add(combob[i]);
			combob[i].setVisible(true);
			// Adding items in this order fixes the selected index of each choice: None 0, Low 1,
			// High 2, Low/High 3, Acc 4.
			combob[i].addItem("None");
			combob[i].addItem("Low");
			combob[i].addItem("High");
			combob[i].addItem("Low/High");
			combob[i].addItem("Acc");
		}
		
		//panel with about information.......................................................
		panelAbout = new JPanel();
		panelAbout.setLayout(null);
		
		//labels with information
		for(int i=0;i<labAbout.length;i++){
			labAbout[i] = new JLabel();
			// The About labels start at x 120 and use the same 25-pixel row step as the other
			// panels.
			labAbout[i].setBounds(labAboutX, labAboutY + (labAboutH+labAboutD)*i, labAboutW, labAboutH);
			labAbout[i].setText(labAboutText[i]);
			panelAbout.add(labAbout[i]);
			labAbout[i].setVisible(true);
		}
		
		//add panel and tabs..................................................................
		mainTab.add("Settings", panelIPCore);
		mainTab.add("Modes", panelModes);
		mainTab.add("I/O Ports", panelIO);
		mainTab.add("Traps", panelTraps);
		mainTab.add("About", panelAbout);
		// The tab pane fills the top 300 pixels. The bottom labels, fields and buttons start at y
		// 320, below it.
		mainTab.setBounds(mainTabX, mainTabY, mainTabW, mainTabH);
		mainWindow.add(mainTab);
		
		//add message field
		panelMessage = new JPanel();
		panelMessage.setBounds(panelMessageX, panelMessageY, panelMessageW, panelMessageH);
		mainWindow.add(panelMessage);
		panelMessage.setVisible(true);
		panelMessage.setBorder(BorderFactory.createLineBorder(Color.black));
		// With a null layout here, Message keeps the bounds given below, inset 5 pixels inside the
		// border.
		panelMessage.setLayout(null);
		
		Message = new JLabel("DAEnetIP2 Manager");
		Message.setBounds(5, 5, 300, 15);
		Message.setVisible(true);
		panelMessage.add(Message);
		
		//show main window........................................................
		mainWindow.setVisible(true);
		
}

}
