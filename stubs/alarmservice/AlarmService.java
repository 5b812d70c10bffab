// Stand-in for the alarm service that the app polls: not the real service, but a small SOAP server
// on the JDK's HTTP server that answers the five operations the app calls from the subjects and
// alarms it holds.
//
// Start:  java stubs/alarmservice/AlarmService.java PORT SUBJECTS [HTTPS_PORT KEYSTORE PASSWORD]
//
// SUBJECTS is a text file, one subject a line:
//     code;name;last name;group;model picture
// The group (blacklist, whitelist, ...) and the picture may be empty.
// Each line on standard input raises a new identification alarm with the next id (1, 2, ...) and
// the current time:
//     subject code;camera;score;quality;face picture;frame picture
// Picture paths are taken relative to the subjects file's folder; an empty one sends no picture.
//
// GET  /BioService/?wsdl  a WSDL whose port address is http://HOST:PORT/BioService/BioSurveillance,
//                         as the request's Host named them.
// POST /BioService/...    SOAP 1.1 or 1.2 (answered in the request's version): GetLastAlarmID,
//                         GetLastIdentificationAlarmID, GetIdentificationAlarmIDSince(id),
//                         GetAlarm(id, faceImage, modelImage, frameImage), GetUserInfo(subjectCode).
//                         An unknown alarm id or subject code answers a SOAP Fault.
// With HTTPS_PORT, KEYSTORE (PKCS12) and its PASSWORD it answers the same over HTTPS too.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class AlarmService {
    static final String SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    record Subject(String code, String name, String lastName, String group, String model) {}

    record Alarm(int id, Subject subject, String camera, String score, String quality, String face, String frame, String time) {}

    static Path folder;
    static final Map<String, Subject> subjects = new HashMap<>();
    static final List<Alarm> alarms = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        Path subjectsFile = Path.of(args[1]).toAbsolutePath();
        folder = subjectsFile.getParent();
        for (String line : Files.readAllLines(subjectsFile)) {
            String[] f = (line + ";;;;").split(";", -1);
            if (!f[0].isBlank()) {
                subjects.put(f[0], new Subject(f[0], f[1], f[2], f[3], picture(f[4])));
            }
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        http.createContext("/BioService", AlarmService::handle);
        http.start();
        if (args.length >= 5) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(new FileInputStream(args[3]), args[4].toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, args[4].toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(Integer.parseInt(args[2])), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/BioService", AlarmService::handle);
            https.start();
        }
        System.out.println("Alarm service ready on port " + args[0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] f = (line + ";;;;;").split(";", -1);
            Subject subject = subjects.get(f[0]);
            if (subject == null) {
                System.out.println("Unknown subject: " + f[0]);
                continue;
            }
            synchronized (alarms) {
                alarms.add(new Alarm(alarms.size() + 1, subject, f[1], f[2], f[3], picture(f[4]), picture(f[5]), LocalDateTime.now().format(TIME)));
                System.out.println("Alarm " + alarms.size() + " raised");
            }
        }
    }

    static String picture(String file) throws Exception {
        return file.isBlank() ? "" : Base64.getEncoder().encodeToString(Files.readAllBytes(folder.resolve(file)));
    }

    static void handle(HttpExchange exchange) {
        try {
            if (exchange.getRequestMethod().equals("GET")) {
                String host = exchange.getRequestHeaders().getFirst("Host");
                reply(exchange, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                        + "<wsdl:definitions name=\"BioService\" targetNamespace=\"http://tempuri.org/\" xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\" xmlns:tns=\"http://tempuri.org/\">\n"
                        + "<wsdl:service name=\"BioService\">\n"
                        + "<wsdl:port name=\"BasicHttpBinding_IBioSurveillance\" binding=\"tns:BasicHttpBinding_IBioSurveillance\">"
                        + "<soap:address location=\"http://" + host + "/BioService/BioSurveillance\"/></wsdl:port>\n"
                        + "</wsdl:service>\n</wsdl:definitions>\n");
                return;
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
            String env = request.getDocumentElement().getNamespaceURI();
            Element body = (Element) request.getElementsByTagNameNS(env, "Body").item(0);
            Element operation = children(body).get(0);
            Map<String, String> params = new HashMap<>();
            for (Element param : children(operation)) {
                params.put(param.getLocalName(), param.getTextContent().trim());
            }
            String name = operation.getLocalName();
            String result;
            try {
                result = answer(name, params);
            } catch (IllegalArgumentException e) {
                String fault = env.equals(SOAP11)
                        ? "<s:Fault><faultcode>s:Client</faultcode><faultstring>" + xml(e.getMessage()) + "</faultstring></s:Fault>"
                        : "<s:Fault><s:Code><s:Value>s:Sender</s:Value></s:Code><s:Reason><s:Text xml:lang=\"en\">" + xml(e.getMessage()) + "</s:Text></s:Reason></s:Fault>";
                soap(exchange, 500, env, fault);
                return;
            }
            soap(exchange, 200, env, "<" + name + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>" + result
                    + "</" + name + "Result></" + name + "Response>");
        } catch (Exception e) {
            e.printStackTrace();
            exchange.close();
        }
    }

    static String answer(String operation, Map<String, String> params) {
        synchronized (alarms) {
            switch (operation) {
                case "GetLastAlarmID":
                case "GetLastIdentificationAlarmID":
                    return String.valueOf(alarms.size());
                case "GetIdentificationAlarmIDSince": {
                    StringBuilder ids = new StringBuilder();
                    for (int id = Integer.parseInt(params.get("id")) + 1; id <= alarms.size(); id++) {
                        ids.append("<int>").append(id).append("</int>");
                    }
                    return ids.toString();
                }
                case "GetAlarm": {
                    int id = Integer.parseInt(params.get("id"));
                    if (id < 1 || id > alarms.size()) {
                        throw new IllegalArgumentException("No alarm with id " + id);
                    }
                    Alarm a = alarms.get(id - 1);
                    Subject s = a.subject();
                    return "<CameraId>" + xml(a.camera()) + "</CameraId>"
                            + ("true".equals(params.get("frameImage")) ? "<FrameImage>" + a.frame() + "</FrameImage>" : "")
                            + "<Id>" + id + "</Id><IdSpecified>true</IdSpecified>"
                            + "<Quality>" + xml(a.quality()) + "</Quality><QualitySpecified>true</QualitySpecified>"
                            + "<Score>" + xml(a.score()) + "</Score><ScoreSpecified>true</ScoreSpecified>"
                            + "<SubjectCode>" + xml(s.code()) + "</SubjectCode>"
                            + ("true".equals(params.get("faceImage")) ? "<SubjectFaceImage>" + a.face() + "</SubjectFaceImage>" : "")
                            + (s.group().isEmpty() ? "" : "<SubjectGroup>" + xml(s.group()) + "</SubjectGroup>")
                            + "<SubjectLastName>" + xml(s.lastName()) + "</SubjectLastName>"
                            + ("true".equals(params.get("modelImage")) ? "<SubjectModelImage>" + s.model() + "</SubjectModelImage>" : "")
                            + "<SubjectName>" + xml(s.name()) + "</SubjectName>"
                            + "<TimeStamp>" + a.time() + "</TimeStamp><TimeStampSpecified>true</TimeStampSpecified>";
                }
                case "GetUserInfo": {
                    Subject s = subjects.get(params.get("subjectCode"));
                    if (s == null) {
                        throw new IllegalArgumentException("No subject with code " + params.get("subjectCode"));
                    }
                    return "<Code>" + xml(s.code()) + "</Code>"
                            + (s.group().isEmpty() ? "" : "<Group>" + xml(s.group()) + "</Group>")
                            + "<LastName>" + xml(s.lastName()) + "</LastName><Name>" + xml(s.name()) + "</Name>";
                }
                default:
                    throw new IllegalArgumentException("Unknown operation " + operation);
            }
        }
    }

    static List<Element> children(Node parent) {
        List<Element> elements = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                elements.add((Element) n);
            }
        }
        return elements;
    }

    static void soap(HttpExchange exchange, int status, String env, String body) throws Exception {
        reply(exchange, status, env.equals(SOAP11) ? "text/xml" : "application/soap+xml",
                "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"" + env + "\"><s:Body>" + body + "</s:Body></s:Envelope>");
    }

    static void reply(HttpExchange exchange, int status, String type, String text) throws Exception {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
