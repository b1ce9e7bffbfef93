/*
 * Handles the button clicks of a manager window that talks SNMP to one device, using the button's
 * numeric action command to pick an operation. Each click first probes the device through
 * IsAvailable and stops with an error message if that probe returns null. Write operations take
 * values from the static widget arrays of DAEnetIP2Manager_ver_1_0 and SET them under OIDs below
 * one enterprise prefix with the read-write community. The read operation GETs those OIDs with the
 * read-only community and fills the same widgets back, while SetMessage shows progress in the
 * shared status label.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonsListener implements ActionListener {
    // The communities the board takes now: the window's defaults at the start, then those the
    // other buttons sent or a change set. The changes and the probe go under these, as a changed
    // field already holds the new community.
    static String RW_Community_Old, RO_Community_Old;

    boolean IsAvailable() {
        String Result = "";
        MYSNMP MyVar = new MYSNMP();
        String IP = DAEnetIP2Manager_ver_1_0.tfMainWindow[0].getText();

        String Enterprise = ".1.3.6.1.4.1.19865.", OID = "1.1.1.0";
        // 161 is the standard SNMP agent port; the host is read fresh from the main window on every
        // call, the community is the one the board takes now.
        int Port = 161;
        
        Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community_Old);
        if (Result == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * MsgNumb must be 0 to 5; any other value throws ArrayIndexOutOfBoundsException, since it
     * indexes the fixed array directly.
     */
    void SetMessage(int MsgNumb) {
        final String[] Messages = new String[] {"Data received.",
        "Error: Unable to connect to target host!", "Updating firmware...",
        "Restarting...", "Data sent.", "Connecting..."};
        DAEnetIP2Manager_ver_1_0.Message.setText(Messages[MsgNumb]);
    }

    @SuppressWarnings("static-access")
    @Override
	public void actionPerformed(ActionEvent ae) {
        // The action command must be a decimal integer or parseInt throws NumberFormatException;
        // codes 0 to 18 are handled, and any other code does nothing beyond the availability
        // probe.
        int Code = Integer.parseInt(ae.getActionCommand());
        String Result = null;
        String Enterprise,OID;
        MYSNMP MyVar = new MYSNMP();
        String IP = DAEnetIP2Manager_ver_1_0.tfMainWindow[0].getText();
        String RW_Community = DAEnetIP2Manager_ver_1_0.tfMainWindow[1].getText();
        String RO_Community = DAEnetIP2Manager_ver_1_0.tfMainWindow[2].getText();

        Enterprise = ".1.3.6.1.4.1.19865."; // DAEnet IP2 MIB enterprise OID
        OID = "";
        int Port = 161;
        if (Code != 11)
            RW_Community_Old = RW_Community;
        if (Code != 12)
            RO_Community_Old = RO_Community;

        // Every button pays for one extra GET here before its own requests; when it fails, message
        // 1 is shown and no SET or GET below is sent.
        if (!IsAvailable()){
            SetMessage(1);
            return;
        }

        switch (Code) {
        case 0://gateway
                SetMessage(5);
                OID = "1.1.1.0";
                // The type byte follows the SNMP ASN.1 tags: 64 (0x40) sends the text as an
                // IpAddress, 0x04 as an OCTET STRING and 2 as an INTEGER, so each field's text
                // must parse as that type.
                MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 64,
                    DAEnetIP2Manager_ver_1_0.tfIPCore[0].getText(), RW_Community);
                SetMessage(4);
                break;
        case 1: //network mask
                SetMessage(5);
                OID = "1.1.15.0";
                MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 64,
                    DAEnetIP2Manager_ver_1_0.tfIPCore[1].getText(), RW_Community);
                SetMessage(4);
                break;
        case 2://DNS
                SetMessage(5);
                OID = "1.1.14.0";
                MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 64,
                    DAEnetIP2Manager_ver_1_0.tfIPCore[2].getText(), RW_Community);
                SetMessage(4);
                break;
        case 3://DNS2
                SetMessage(5);
                OID = "1.1.32.0";
                MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 64,
                    DAEnetIP2Manager_ver_1_0.tfIPCore[3].getText(), RW_Community);
                SetMessage(4);
                break;
        case 4://NTP server
                SetMessage(5);
                OID = "1.1.16.0";
                MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 64,
                    DAEnetIP2Manager_ver_1_0.tfIPCore[4].getText(), RW_Community);
                SetMessage(4);
                break;
        case 5://Device name
                SetMessage(5);
                OID = "1.1.5.0";
                // Device name and MAC address are sent as octet strings wrapped in single quotes
                // around the field text.
                MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 0x04,
                    "'" + DAEnetIP2Manager_ver_1_0.tfIPCore[5].getText() + "'", RW_Community);
                SetMessage(4);
                break;
        case 6://MAC address
                SetMessage(5);
                OID = "1.1.6.0";
                MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 0x04,
                "'" + DAEnetIP2Manager_ver_1_0.tfIPCore[6].getText() + "'", RW_Community);
                SetMessage(4);
                break;
        case 7://Username
                SetMessage(5);
                OID = "1.1.20.0";
                MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 64,
                    DAEnetIP2Manager_ver_1_0.tfIPCore[7].getText(), RW_Community);
                SetMessage(4);
                break;
        case 8://Password
                SetMessage(5);
                OID = "1.1.21.0";
                MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 64,
                    DAEnetIP2Manager_ver_1_0.tfIPCore[8].getText(), RW_Community);
                SetMessage(4);
                break;
        case 9://TTL
                SetMessage(5);
                OID = "1.1.3.0";
                // TTL is written as an INTEGER, so the field text must be a number.
                MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 2,
                    DAEnetIP2Manager_ver_1_0.tfIPCore[9].getText(), RW_Community);
                SetMessage(4);
                break;
        // Reads every setting back in a fixed order, one GET per object, and overwrites the
        // widgets with the returned strings; message 0 appears only after all reads finish.
        case 10: //Read

                SetMessage(5);

                OID = "1.1.1.0";//gateway
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                DAEnetIP2Manager_ver_1_0.tfIPCore[0].setText(Result);

                OID = "1.1.15.0";//network masks
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                DAEnetIP2Manager_ver_1_0.tfIPCore[1].setText(Result);

                OID = "1.1.14.0";//DNS
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                DAEnetIP2Manager_ver_1_0.tfIPCore[2].setText(Result);

                OID = "1.1.32.0";//DNS2
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                DAEnetIP2Manager_ver_1_0.tfIPCore[3].setText(Result);

                OID = "1.1.16.0";//NTP server
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                DAEnetIP2Manager_ver_1_0.tfIPCore[4].setText(Result);

                OID = "1.1.5.0";//device name
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                // Spaces in the returned text are replaced by colons before display, here and for
                // the MAC address and object 1.1.2.0.
                Result=Result.replaceAll(" ", ":");
                DAEnetIP2Manager_ver_1_0.tfIPCore[5].setText(Result);
                

                OID = "1.1.6.0";//MAC address
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                Result=Result.replaceAll(" ", ":");
                DAEnetIP2Manager_ver_1_0.tfIPCore[6].setText(Result);

                OID = "1.1.20.0";//username
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                DAEnetIP2Manager_ver_1_0.tfIPCore[7].setText(Result);

                OID = "1.1.21.0";//password
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                DAEnetIP2Manager_ver_1_0.tfIPCore[8].setText(Result);

                OID = "1.1.3.0";//TTL
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                DAEnetIP2Manager_ver_1_0.tfIPCore[9].setText(Result);

                OID = "1.1.9.0";//heartbeat
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                // Decodes the value bit by bit from the least significant bit, halving temp each
                // pass; only bits 0 to 2 drive cbModes[0..2]. Example: 5 (binary 101) checks
                // cbModes[0] and cbModes[2] and clears cbModes[1].
                int temp=Integer.parseInt(Result);
                boolean temp2;
                for (int i=0;i<8;i++){
                    if ((temp&1) == 0)
                        temp2 = false;
                    else
                        temp2 = true;
                    switch(i){
                        case 0:
                            DAEnetIP2Manager_ver_1_0.cbModes[0].setSelected(temp2);
                            break;
                        case 1:
                            DAEnetIP2Manager_ver_1_0.cbModes[1].setSelected(temp2);
                            break;
                        case 2:
                            DAEnetIP2Manager_ver_1_0.cbModes[2].setSelected(temp2);
                            break;
                    }
                    temp=temp/2;                    
                }

                OID = "1.1.11.0";//digital output state
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                temp=Integer.parseInt(Result);
                // Same bit walk, but only bits 0, 3, 4 and 6 are mapped, to cbModes[3], [4], [5]
                // and [6]; the other bits are ignored. Example: 9 (binary 1001) checks cbModes[3]
                // and cbModes[4] only.
                for (int i=0;i<8;i++){
                    if ((temp&1) == 0)
                        temp2 = false;
                    else
                        temp2 = true;
                    switch(i){
                        case 0:
                            DAEnetIP2Manager_ver_1_0.cbModes[3].setSelected(temp2);
                            break;
                        case 3:
                            DAEnetIP2Manager_ver_1_0.cbModes[4].setSelected(temp2);
                            break;
                        case 4:
                            DAEnetIP2Manager_ver_1_0.cbModes[5].setSelected(temp2);
                            break;
                        case 6:
                            DAEnetIP2Manager_ver_1_0.cbModes[6].setSelected(temp2);
                            break;
                    }
                    temp=temp/2;
                }


                // For each of eight channels i, reads three objects whose next-to-last arc is i+1:
                // a 1.2.1 value where exactly "1" checks cbP3[i], a 1.2.2 value handled the same
                // way for cbP5[i], and a 1.2.3 raw number shown as a voltage.
                for (int i=0;i<DAEnetIP2Manager_ver_1_0.IOParamsCount;i++){ // Ports 3, 5 and 6
                    OID = "1.2.1." + (i+1)+ ".0";
                    Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                    if (Result.equals("1"))
                        DAEnetIP2Manager_ver_1_0.cbP3[i].setSelected(true);
                    else
                        DAEnetIP2Manager_ver_1_0.cbP3[i].setSelected(false);
                    OID = "1.2.2." + (i+1)+ ".0";
                    Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                    if (Result.equals("1"))
                        DAEnetIP2Manager_ver_1_0.cbP5[i].setSelected(true);
                    else
                        DAEnetIP2Manager_ver_1_0.cbP5[i].setSelected(false);
                    OID = "1.2.3." + (i+1)+ ".0";
                    Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                    // 10-bit ADC reading scaled to a 3.3 V reference
                    DAEnetIP2Manager_ver_1_0.tfP6[i].setText(String.format("%.2g%n",
                        3.3 * Integer.parseInt(Result) / 1023.0));
                }

                for (int i=1;i<=16;i++){ // Configurable
                    if (i%2 == 0){
                        OID = "1.1.122." + i + ".0";
                        Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                        DAEnetIP2Manager_ver_1_0.tfHT[i/2-1].setText(Result);
                    }
                    else{
                        OID = "1.1.122." + i + ".0";
                        Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                        DAEnetIP2Manager_ver_1_0.tfLT[(i+1)/2-1].setText(Result);
                    }
                }
                for (int i=0;i<DAEnetIP2Manager_ver_1_0.TrapsParamsCount;i++){
                    OID = "1.1.121." + (i+1) + ".0";
                    Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                    // The returned number is used directly as the combo box index, so it must fall
                    // within the box's item range.
                    DAEnetIP2Manager_ver_1_0.combob[i].setSelectedIndex(Integer.parseInt(Result));
                }

                OID = "1.1.18.0";//trap IP address
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                DAEnetIP2Manager_ver_1_0.tfTraps[0].setText(Result);

                OID = "1.1.19.0";
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                DAEnetIP2Manager_ver_1_0.tfTraps[1].setText(Result);

                OID = "1.1.2.0";
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                Result=Result.replaceAll(" ", ":");
                DAEnetIP2Manager_ver_1_0.tfMainWindow[3].setText(Result);

                OID = "1.1.8.0";
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                DAEnetIP2Manager_ver_1_0.tfMainWindow[4].setText(Result);

                SetMessage(0);

                break;
        // The new community from the field is sent under the old one, which it then replaces.
        case 11: // RW new community
                SetMessage(5);
                OID = "1.1.4.0";
                if (MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 4,
                DAEnetIP2Manager_ver_1_0.tfMainWindow[1].getText(), RW_Community_Old) != null)
                    RW_Community_Old = RW_Community;
                SetMessage(4);
                break;
        case 12: // RO new community
                SetMessage(5);
                OID = "1.1.17.0";
                // The read-only community is changed using the read-write community taken from the
                // other field; the probe above went under the old read-only one.
                if (MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 4,
                DAEnetIP2Manager_ver_1_0.tfMainWindow[2].getText(), RW_Community) != null)
                    RO_Community_Old = RO_Community;
                SetMessage(4);
                break;
        case 13: // firmware update
                SetMessage(5);
                OID = "1.1.33.0";
                // Firmware update and reset (case 14) are triggered by a plain GET of their
                // objects; the result is stored but not used.
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                SetMessage(2);
                break;
        case 14: //reset
                SetMessage(5);
                OID = "1.1.10.0";
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);
                SetMessage(3);
                break;
        // Read-modify-write: the current bit fields are read first so that only the bits tied to
        // checkboxes change and the rest are kept.
        case 15: //apply heartbeat pulse outputs
                OID = "1.1.9.0";//read state
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);

                // Each else-mask clears one bit and also clears everything above bit 7. Example:
                // read 9, cbModes[0] off, [1] and [2] on gives 9&254=8, then 8|2=10, then 10|4=14.
                int writeval1=Integer.parseInt(Result);
                int writeval2;
                
                if (DAEnetIP2Manager_ver_1_0.cbModes[0].isSelected())
                    writeval1=writeval1|1;
                else
                    writeval1=writeval1&254;
                if (DAEnetIP2Manager_ver_1_0.cbModes[1].isSelected())
                    writeval1=writeval1|2;
                else
                    writeval1=writeval1&253;
                if (DAEnetIP2Manager_ver_1_0.cbModes[2].isSelected())
                    writeval1=writeval1|4;
                else
                    writeval1=writeval1&251;

                OID = "1.1.11.0";//read state
                Result = MyVar.SNMP_GET(IP, Port, Enterprise + OID, RO_Community);

                writeval2=Integer.parseInt(Result);
                // The checkboxes map to bits 0, 3, 4 and 6 of the second value, matching the
                // decoding in the read case.
                if (DAEnetIP2Manager_ver_1_0.cbModes[3].isSelected())
                    writeval2=writeval2|1;
                else
                    writeval2=writeval2&254;
                if (DAEnetIP2Manager_ver_1_0.cbModes[4].isSelected())
                    writeval2=writeval2|8;
                else
                    writeval2=writeval2&247;
                if (DAEnetIP2Manager_ver_1_0.cbModes[5].isSelected())
                    writeval2=writeval2|16;
                else
                    writeval2=writeval2&239;
                if (DAEnetIP2Manager_ver_1_0.cbModes[6].isSelected())
                    writeval2=writeval2|64;
                else
                    writeval2=writeval2&191;


                SetMessage(5);
                OID = "1.1.9.0";
                MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 2,
                String.valueOf(writeval1), RW_Community);
                try {
                    // Blocks the calling thread for five seconds between the two SETs; an
                    // interrupt is swallowed and the second SET still runs.
                    Thread.sleep(5000);
                }
                catch(InterruptedException e){
                }

                OID = "1.1.11.0";
                MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 2,
                String.valueOf(writeval2), RW_Community);
                SetMessage(4);
                break;
        case 16: // write P3
                SetMessage(5);
                // Packs cbP3[0..7] into one byte with cbP3[i] in bit i: each pass sets or clears
                // bit 7 and then shifts right, so after seven shifts cbP3[0] ends in bit 0 and
                // cbP3[6] in bit 6. Example: only cbP3[0] and cbP3[7] checked gives 1+128 = 129.
                short P3=0;
                for (int i=0;i<7;i++){
                    if (DAEnetIP2Manager_ver_1_0.cbP3[i].isSelected())
                        P3|=128;
                    else
                        P3&=127;
                    P3>>=1;
                }
                
                // The last checkbox goes into bit 7 without a following shift, so it stays the top
                // bit.
                if (DAEnetIP2Manager_ver_1_0.cbP3[7].isSelected())
                    P3|=128;
                else
                    P3&=127;
                // The packed byte is written to arc 33 of the port's branch, while the read case
                // reads the single bits from arcs 1 to 8.
                OID = "1.2.1.33.0";
                MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 2,
                String.valueOf(P3), RW_Community);
                SetMessage(4);
                break;
        case 17: // write P5
                SetMessage(5);
                // Same packing as the write P3 case, for cbP5 into one byte.
                short P5=0;
                for (int i=0;i<7;i++){
                    if (DAEnetIP2Manager_ver_1_0.cbP5[i].isSelected())
                        P5|=128;
                    else
                        P5&=127;
                    P5>>=1;
                }
                if (DAEnetIP2Manager_ver_1_0.cbP5[7].isSelected())
                    P5|=128;
                else
                    P5&=127;
                OID = "1.2.2.33.0";
                MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 2,
                String.valueOf(P5), RW_Community);
                SetMessage(4);
                break;
        case 18: // apply thresholds
                SetMessage(5);
                // Writes the thresholds back with the same odd/even split used when reading: odd
                // arcs from tfLT, even arcs from tfHT, each as an INTEGER.
                for (int i=1;i<=16;i++){
                    if (i%2 == 0){
                        OID = "1.1.122." + i + ".0";
                        MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 2,
                        DAEnetIP2Manager_ver_1_0.tfHT[i/2-1].getText(), RW_Community);
                    }
                    else{
                        OID = "1.1.122." + i + ".0";
                        MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 2,
                        DAEnetIP2Manager_ver_1_0.tfLT[(i+1)/2-1].getText(), RW_Community);
                    }
                }
                // The selected combo index is written as the value, matching how the read case
                // turns the value into an index.
                for (int i=0;i<DAEnetIP2Manager_ver_1_0.TrapsParamsCount;i++){
                    OID = "1.1.121." + (i+1) + ".0";
                    MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 2,
                    String.valueOf(DAEnetIP2Manager_ver_1_0.combob[i].getSelectedIndex()), RW_Community);
                }

                OID = "1.1.18.0";
                MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 64,
                DAEnetIP2Manager_ver_1_0.tfTraps[0].getText(), RW_Community);
                OID = "1.1.19.0";
                MyVar.SNMP_SET(IP, Port, Enterprise + OID, (byte) 4,
                DAEnetIP2Manager_ver_1_0.tfTraps[1].getText(), RW_Community);
                SetMessage(4);
                break;
        }
    }
}
