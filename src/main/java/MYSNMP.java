/*
 * The SNMP client that ButtonsListener calls, built on SNMP4J. Each call sends one SNMP v1
 * request with the given community over UDP to ip/port and waits for the answer, one second a
 * try and one retry, so an address where nothing answers ends within about two seconds.
 */
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

class MYSNMP {
    /**
     * Returns the value as text (IpAddress dotted, INTEGER in decimal, OCTET STRING as its
     * text), or null when the address does not parse, nothing answers or the agent answers with
     * an error.
     */
    String SNMP_GET(String ip, int port, String oid, String community) {
        return SNMP_SET(ip, port, oid, (byte) 0, null, community);
    }

    /**
     * The type byte is the ASN.1 tag: 64 IpAddress, 0x04 OCTET STRING, 2 INTEGER; 0, as
     * SNMP_GET passes it, sends a GET instead and value is not used. Single quotes
     * around an OCTET STRING value are delimiters and are not sent. A value that does not fit
     * its type is not sent, and no failure escapes: the caller gets null, as from SNMP_GET.
     */
    String SNMP_SET(String ip, int port, String oid, byte type, String value, String community) {
        try (Snmp Session = new Snmp(new DefaultUdpTransportMapping())) {
            CommunityTarget<Address> Target = new CommunityTarget<>(new UdpAddress(ip + "/" + port),
                new OctetString(community));
            Target.setVersion(SnmpConstants.version1);
            Target.setTimeout(1000);
            Target.setRetries(1);

            Variable Value;
            switch (type) {
            case 0:
                Value = null;
                break;
            case 64:
                Value = new IpAddress(value);
                break;
            case 0x04:
                Value = new OctetString(value.replaceFirst("^'(.*)'$", "$1"));
                break;
            case 2:
                Value = new Integer32(Integer.parseInt(value));
                break;
            default:
                return null;
            }
            PDU Request = new PDU();
            Request.setType(Value == null ? PDU.GET : PDU.SET);
            Request.add(Value == null ? new VariableBinding(new OID(oid)) : new VariableBinding(new OID(oid), Value));

            Session.listen();
            ResponseEvent<Address> Event = Session.send(Request, Target);
            PDU Response = Event.getResponse();
            if (Response == null || Response.getErrorStatus() != PDU.noError) {
                return null;
            }
            return Response.get(0).getVariable().toString();
        } catch (Exception e) {
            return null;
        }
    }
}
