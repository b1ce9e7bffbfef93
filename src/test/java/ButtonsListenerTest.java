/*
 * One test a job of the window: the board stand-in from stubs/ runs inside the test, the
 * program's own main opens the window, "IP Address" points at 127.0.0.1 and the real buttons
 * are pressed on the Swing thread.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

public class ButtonsListenerTest {
    static final String Unreachable = "Error: Unable to connect to target host!";

    @BeforeClass
    public static void StartBoardAndWindow() throws Exception {
        // The agent must be listening before main opens the window, so that the first button
        // pressed finds an answer on 127.0.0.1.
        BoardStandIn.Start();
        DAEnetIP2Manager_ver_1_0.main(new String[0]);
    }

    @Before
    public void PointAtStandIn() throws Exception {
        // Runs before each test because NoAnswerShowsUnableToConnect leaves the field on an
        // address where nothing answers.
        OnWindow(() -> DAEnetIP2Manager_ver_1_0.tfMainWindow[0].setText("127.0.0.1"));
    }

    static void OnWindow(Runnable Work) throws Exception {
        // invokeAndWait blocks until the work has finished on the Swing thread, so the asserts
        // after it see the finished result; an exception from the work comes back wrapped.
        SwingUtilities.invokeAndWait(Work);
    }

    static void Click(JButton Button) throws Exception {
        // doClick runs the button's action listeners on the calling thread, so the click returns
        // only after they have returned.
        OnWindow(Button::doClick);
    }

    static Variable Stored(String OID) {
        return BoardStandIn.Values.get(BoardStandIn.Enterprise + OID);
    }

    /** What the stand-in printed while the button ran. */
    static String Printed(JButton Button) throws Exception {
        PrintStream Old = System.out;
        ByteArrayOutputStream Out = new ByteArrayOutputStream();
        // Autoflush writes each println straight to the buffer; the finally block below puts the
        // old stream back even when the click throws.
        System.setOut(new PrintStream(Out, true));
        try {
            Click(Button);
        } finally {
            System.setOut(Old);
        }
        return Out.toString();
    }

    @Test
    public void ReadRefreshFillsEveryTab() throws Exception {
        Click(DAEnetIP2Manager_ver_1_0.btns[0]);
        assertEquals("Data received.", DAEnetIP2Manager_ver_1_0.Message.getText());
        // The order of the OIDs is the order of the tfIPCore rows.
        String[] SettingsOIDs = {"1.1.1.0", "1.1.15.0", "1.1.14.0", "1.1.32.0", "1.1.16.0", "1.1.5.0",
            "1.1.6.0", "1.1.20.0", "1.1.21.0", "1.1.3.0"};
        for (int i = 0; i < SettingsOIDs.length; i++)
            assertEquals(Stored(SettingsOIDs[i]).toString().replace(' ', ':'),
                DAEnetIP2Manager_ver_1_0.tfIPCore[i].getText());
        int Modes = Stored("1.1.9.0").toInt(), Outputs = Stored("1.1.11.0").toInt();
        int[] Bits = {Modes & 1, Modes & 2, Modes & 4, Outputs & 1, Outputs & 8, Outputs & 16, Outputs & 64};
        for (int i = 0; i < Bits.length; i++)
            assertEquals(Bits[i] != 0, DAEnetIP2Manager_ver_1_0.cbModes[i].isSelected());
        for (int i = 0; i < 8; i++) {
            // A pin counts as checked only when its stored value is exactly 1; the seeded pins 1,
            // 3, 5 and 7 of P3 are on.
            assertEquals(Stored("1.2.1." + (i + 1) + ".0").toInt() == 1, DAEnetIP2Manager_ver_1_0.cbP3[i].isSelected());
            assertEquals(Stored("1.2.2." + (i + 1) + ".0").toInt() == 1, DAEnetIP2Manager_ver_1_0.cbP5[i].isSelected());
            assertEquals(Stored("1.1.122." + (2 * i + 1) + ".0").toString(), DAEnetIP2Manager_ver_1_0.tfLT[i].getText());
            assertEquals(Stored("1.1.122." + (2 * i + 2) + ".0").toString(), DAEnetIP2Manager_ver_1_0.tfHT[i].getText());
            assertEquals(Stored("1.1.121." + (i + 1) + ".0").toInt(), DAEnetIP2Manager_ver_1_0.combob[i].getSelectedIndex());
        }
        // ADC reading 100 of 1023 on the 3.3 V reference, and 800 on P6.8
        assertEquals("0.32", DAEnetIP2Manager_ver_1_0.tfP6[0].getText().trim());
        assertEquals("2.6", DAEnetIP2Manager_ver_1_0.tfP6[7].getText().trim());
        assertEquals(Stored("1.1.18.0").toString(), DAEnetIP2Manager_ver_1_0.tfTraps[0].getText());
        assertEquals(Stored("1.1.19.0").toString(), DAEnetIP2Manager_ver_1_0.tfTraps[1].getText());
        assertEquals("00:1A:2B:3C:4D:5E", DAEnetIP2Manager_ver_1_0.tfMainWindow[3].getText());
        assertEquals("1.0", DAEnetIP2Manager_ver_1_0.tfMainWindow[4].getText());
    }

    @Test
    public void SettingsSetRowsSendTheirTypes() throws Exception {
        OnWindow(() -> {
            DAEnetIP2Manager_ver_1_0.tfIPCore[0].setText("10.0.0.7");
            DAEnetIP2Manager_ver_1_0.tfIPCore[5].setText("AA BB CC DD EE FF");
            DAEnetIP2Manager_ver_1_0.tfIPCore[9].setText("128");
        });
        Click(DAEnetIP2Manager_ver_1_0.btnIPCore[0]);
        Click(DAEnetIP2Manager_ver_1_0.btnIPCore[5]);
        Click(DAEnetIP2Manager_ver_1_0.btnIPCore[9]);
        assertEquals("Data sent.", DAEnetIP2Manager_ver_1_0.Message.getText());
        assertEquals(new IpAddress("10.0.0.7"), Stored("1.1.1.0"));
        assertEquals(new OctetString("AA BB CC DD EE FF"), Stored("1.1.5.0"));
        assertEquals(new Integer32(128), Stored("1.1.3.0"));
    }

    @Test
    public void ValueThatDoesNotFitItsTypeIsNotSent() throws Exception {
        // Taking the values first keeps the test free of the seed values and of what earlier tests
        // stored.
        Variable Gateway = Stored("1.1.1.0"), TTL = Stored("1.1.3.0");
        OnWindow(() -> {
            // 300 is out of range for an IPv4 octet, and "abc" does not parse as an integer, so
            // SNMP_SET returns null before anything is sent.
            DAEnetIP2Manager_ver_1_0.tfIPCore[0].setText("300.1.1.1");
            DAEnetIP2Manager_ver_1_0.tfIPCore[9].setText("abc");
        });
        Click(DAEnetIP2Manager_ver_1_0.btnIPCore[0]);
        Click(DAEnetIP2Manager_ver_1_0.btnIPCore[9]);
        assertEquals(Gateway, Stored("1.1.1.0"));
        assertEquals(TTL, Stored("1.1.3.0"));
    }

    @Test
    public void ChangeReadWritePass() throws Exception {
        // The board takes the new pass only when it is sent under the old one, twice in a row.
        for (String Pass : new String[] {"rwsecret", "rwsecret2"}) {
            OnWindow(() -> DAEnetIP2Manager_ver_1_0.tfMainWindow[1].setText(Pass));
            Click(DAEnetIP2Manager_ver_1_0.btns[1]);
            assertEquals(new OctetString(Pass), Stored("1.1.4.0"));
        }
    }

    @Test
    public void ChangeReadOnlyPass() throws Exception {
        // The board takes the new pass only when it is sent under the old one, twice in a row.
        for (String Pass : new String[] {"rosecret", "rosecret2"}) {
            OnWindow(() -> DAEnetIP2Manager_ver_1_0.tfMainWindow[2].setText(Pass));
            Click(DAEnetIP2Manager_ver_1_0.btns[2]);
            assertEquals(new OctetString(Pass), Stored("1.1.17.0"));
        }
    }

    @Test
    public void FirmwareUpdateAsksTheBoard() throws Exception {
        assertTrue(Printed(DAEnetIP2Manager_ver_1_0.btns[3]).contains("GET " + BoardStandIn.Enterprise + "1.1.33.0"));
        assertEquals("Updating firmware...", DAEnetIP2Manager_ver_1_0.Message.getText());
    }

    @Test
    public void RestartAsksTheBoard() throws Exception {
        assertTrue(Printed(DAEnetIP2Manager_ver_1_0.btns[4]).contains("GET " + BoardStandIn.Enterprise + "1.1.10.0"));
        assertEquals("Restarting...", DAEnetIP2Manager_ver_1_0.Message.getText());
    }

    @Test
    public void ModesSaveKeepsTheBitsNoCheckboxOwns() throws Exception {
        BoardStandIn.Put("1.1.9.0", new Integer32(0b11111010));
        BoardStandIn.Put("1.1.11.0", new Integer32(0b10100110));
        // Example: modes 0b11111010 with boxes on, off, on keeps bits 3-7 and gives 0b11111101.
        // Outputs 0b10100110 with boxes off, on, off, on sets bits 3 and 6, keeps bits 1, 2, 5 and
        // 7, and gives 0b11101110.
        boolean[] Checked = {true, false, true, false, true, false, true};
        OnWindow(() -> {
            for (int i = 0; i < Checked.length; i++)
                DAEnetIP2Manager_ver_1_0.cbModes[i].setSelected(Checked[i]);
        });
        Click(DAEnetIP2Manager_ver_1_0.btnModes);
        assertEquals(new Integer32(0b11111101), Stored("1.1.9.0"));
        assertEquals(new Integer32(0b11101110), Stored("1.1.11.0"));
    }

    /** Checks the given boxes alone, sets the port, clears the boxes and reads them back. */
    static void SetPortAndRead(JCheckBox[] Boxes, JButton Set, int... Checked) throws Exception {
        OnWindow(() -> {
            for (JCheckBox Box : Boxes)
                Box.setSelected(false);
            // Checked must be in ascending order, because the loop below walks it with j alongside
            // i.
            for (int i : Checked)
                Boxes[i].setSelected(true);
        });
        Click(Set);
        // Clearing the boxes before the read means that only the read can check them again.
        OnWindow(() -> {
            for (JCheckBox Box : Boxes)
                Box.setSelected(false);
        });
        Click(DAEnetIP2Manager_ver_1_0.btns[0]);
        for (int i = 0, j = 0; i < Boxes.length; i++) {
            // For Checked {0, 2, 7}: box 0 matches and j moves to 1, box 1 is compared with 2 and
            // fails, box 2 matches, and so on.
            boolean Expected = j < Checked.length && Checked[j] == i;
            assertEquals("box " + i, Expected, Boxes[i].isSelected());
            if (Expected)
                j++;
        }
    }

    @Test
    public void SetP3PacksTheBoxesIntoOneByte() throws Exception {
        SetPortAndRead(DAEnetIP2Manager_ver_1_0.cbP3, DAEnetIP2Manager_ver_1_0.btnIO[0], 0, 2, 7);
        assertEquals(new Integer32(1 + 4 + 128), Stored("1.2.1.33.0"));
    }

    @Test
    public void SetP5PacksTheBoxesIntoOneByte() throws Exception {
        SetPortAndRead(DAEnetIP2Manager_ver_1_0.cbP5, DAEnetIP2Manager_ver_1_0.btnIO[1], 1, 6);
        assertEquals(new Integer32(2 + 64), Stored("1.2.2.33.0"));
    }

    @Test
    public void TrapsSaveSendsThresholdsChoicesAndServer() throws Exception {
        OnWindow(() -> {
            for (int i = 0; i < 8; i++) {
                DAEnetIP2Manager_ver_1_0.tfLT[i].setText(String.valueOf(i));
                DAEnetIP2Manager_ver_1_0.tfHT[i].setText(String.valueOf(500 + i));
                DAEnetIP2Manager_ver_1_0.combob[i].setSelectedIndex((i + 2) % 5);
            }
            DAEnetIP2Manager_ver_1_0.tfTraps[0].setText("10.0.0.9");
            DAEnetIP2Manager_ver_1_0.tfTraps[1].setText("traps");
        });
        Click(DAEnetIP2Manager_ver_1_0.btnTraps);
        for (int i = 0; i < 8; i++) {
            assertEquals(new Integer32(i), Stored("1.1.122." + (2 * i + 1) + ".0"));
            assertEquals(new Integer32(500 + i), Stored("1.1.122." + (2 * i + 2) + ".0"));
            assertEquals(new Integer32((i + 2) % 5), Stored("1.1.121." + (i + 1) + ".0"));
        }
        assertEquals(new IpAddress("10.0.0.9"), Stored("1.1.18.0"));
        assertEquals(new OctetString("traps"), Stored("1.1.19.0"));
    }

    @Test
    public void NoAnswerShowsUnableToConnect() throws Exception {
        for (String IP : new String[] {"127.0.0.2", ""}) {
            OnWindow(() -> DAEnetIP2Manager_ver_1_0.tfMainWindow[0].setText(IP));
            Click(DAEnetIP2Manager_ver_1_0.btns[0]);
            assertEquals(IP, Unreachable, DAEnetIP2Manager_ver_1_0.Message.getText());
        }
    }
}
