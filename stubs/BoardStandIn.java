/*
 * A stand-in for the networked I/O board, not the board: a small SNMP agent on UDP 127.0.0.1
 * port 161 that holds every object ButtonsListener reads or writes. A GET answers the stored
 * value (noSuchName for an object it does not hold), a SET stores the value with the type that
 * was sent, and each request is printed on stdout. Like the board, a SET of the packed byte
 * 1.2.1.33.0 or 1.2.2.33.0 sets the eight single bits 1.2.1.1-8.0 or 1.2.2.1-8.0, and a GET of
 * 1.1.33.0 or 1.1.10.0 asks for a firmware update or a restart. Like the board, it answers a GET
 * only under the r/o community (1.1.17.0) or the r/w one (1.1.4.0), and a SET under the r/w one.
 */
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class BoardStandIn implements CommandResponder {
    static final String Enterprise = ".1.3.6.1.4.1.19865.";
    /** The stored objects, by their OID with a leading dot. */
    static final Map<String, Variable> Values = new ConcurrentHashMap<>();

    static void Put(String oid, Variable value) {
        Values.put(Enterprise + oid, value);
    }

    static void Start() throws IOException {
        String[] IPs = {"1.1.1.0", "192.168.1.1", "1.1.15.0", "255.255.255.0", "1.1.14.0", "192.168.1.2",
            "1.1.32.0", "192.168.1.3", "1.1.16.0", "192.168.1.4", "1.1.20.0", "0.0.0.0",
            "1.1.21.0", "255.255.255.255", "1.1.18.0", "192.168.1.5"};
        for (int i = 0; i < IPs.length; i += 2)
            Put(IPs[i], new IpAddress(IPs[i + 1]));
        String[] Texts = {"1.1.5.0", "00:00:00:00:00:01", "1.1.6.0", "00:00:00:00:00:02",
            "1.1.2.0", "00 1A 2B 3C 4D 5E", "1.1.8.0", "1.0", "1.1.4.0", "private",
            "1.1.17.0", "000000000000", "1.1.19.0", "public"};
        for (int i = 0; i < Texts.length; i += 2)
            Put(Texts[i], new OctetString(Texts[i + 1]));
        Put("1.1.3.0", new Integer32(64));
        Put("1.1.9.0", new Integer32(5));
        Put("1.1.11.0", new Integer32(9));
        Put("1.1.33.0", new Integer32(0));
        Put("1.1.10.0", new Integer32(0));
        for (int i = 1; i <= 8; i++) {
            Put("1.2.1." + i + ".0", new Integer32(i % 2));
            Put("1.2.2." + i + ".0", new Integer32(1 - i % 2));
            Put("1.2.3." + i + ".0", new Integer32(i * 100));
            Put("1.1.121." + i + ".0", new Integer32(i % 5));
        }
        for (int i = 1; i <= 16; i++)
            Put("1.1.122." + i + ".0", new Integer32(i * 10));

        Snmp Agent = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/161")));
        Agent.addCommandResponder(new BoardStandIn());
        Agent.listen();
        System.out.println("Board stand-in listening on 127.0.0.1/161");
    }

    public static void main(String[] args) throws Exception {
        Start();
        Thread.currentThread().join();
    }

    @Override
    public synchronized void processPdu(CommandResponderEvent event) {
        PDU Request = event.getPDU();
        if (Request == null || (Request.getType() != PDU.GET && Request.getType() != PDU.SET))
            return;
        String Community = new String(event.getSecurityName());
        if (!Community.equals(Values.get(Enterprise + "1.1.4.0").toString())
            && (Request.getType() == PDU.SET || !Community.equals(Values.get(Enterprise + "1.1.17.0").toString()))) {
            System.out.println("No answer to community " + Community);
            return;
        }
        for (int i = 0; i < Request.size(); i++) {
            VariableBinding Binding = Request.get(i);
            String OID = "." + Binding.getOid();
            if (Request.getType() == PDU.SET) {
                System.out.println("SET " + OID + " = " + Binding.getVariable());
                Values.put(OID, Binding.getVariable());
                if (OID.equals(Enterprise + "1.2.1.33.0") || OID.equals(Enterprise + "1.2.2.33.0"))
                    for (int bit = 0; bit < 8; bit++)
                        Values.put(OID.substring(0, OID.length() - 4) + (bit + 1) + ".0",
                            new Integer32((Binding.getVariable().toInt() >> bit) & 1));
            } else {
                System.out.println("GET " + OID);
                if (OID.equals(Enterprise + "1.1.33.0"))
                    System.out.println("Firmware update asked for");
                if (OID.equals(Enterprise + "1.1.10.0"))
                    System.out.println("Restart asked for");
                if (Values.containsKey(OID)) {
                    Binding.setVariable(Values.get(OID));
                } else {
                    Request.setErrorStatus(PDU.noSuchName);
                    Request.setErrorIndex(i + 1);
                }
            }
        }
        Request.setType(PDU.RESPONSE);
        event.setProcessed(true);
        try {
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(),
                event.getSecurityModel(), event.getSecurityName(), event.getSecurityLevel(), Request,
                event.getMaxSizeResponsePDU(), event.getStateReference(), new StatusInformation());
        } catch (Exception e) {
            System.out.println("No answer sent: " + e);
        }
    }
}
