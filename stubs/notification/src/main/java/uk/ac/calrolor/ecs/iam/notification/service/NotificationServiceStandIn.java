/*
 * Stand-in for the Notification Service, which cannot be had here: serves the Publisher,
 * Subscriber and ServiceBrowser ports over SOAP at http://localhost:8080/notification/services/,
 * the addresses NotificationServiceLocator holds, with only the operations the processors call.
 * Everything is kept in memory. A subscription whose callback is "SMTP|address" has each later
 * message on its topic mailed to address through the SMTP server that the system properties
 * mail.smtp.host and mail.smtp.port name.
 * No lambdas here: Axis reads this class's bytecode for parameter names and knows only Java 1.4's.
 */
package uk.ac.calrolor.ecs.iam.notification.service;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.mail.Message.RecipientType;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.MessageContext;
import org.apache.axis.configuration.SimpleProvider;
import org.apache.axis.encoding.TypeMappingRegistryImpl;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.axis.providers.java.RPCProvider;
import org.apache.axis.server.AxisServer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import uk.ac.calrolor.ecs.iam.notification.constants.NotificationProcessorConstants;
import uk.ac.calrolor.ecs.iam.notification.generated.Client;
import uk.ac.calrolor.ecs.iam.notification.generated.Message;
import uk.ac.calrolor.ecs.iam.notification.generated.MessageHeader;
import uk.ac.calrolor.ecs.iam.notification.generated.MessageType;
import uk.ac.calrolor.ecs.iam.notification.generated.NotificationSOAPBindingStub;
import uk.ac.calrolor.ecs.iam.notification.generated.Registration;
import uk.ac.calrolor.ecs.iam.notification.generated.Subscription;
import uk.ac.calrolor.ecs.iam.notification.generated.Topic;

public class NotificationServiceStandIn {
    public static final int PORT = 8080;

    public static final String PATH = "/notification/services/";

    /** Each port and the operations it serves */
    private static final String[][] PORTS = { { "Publisher", "register registerTopic publish publish2 unregister" },
            { "Subscriber", "register registerInterest getMessages subscribe unsubscribe unregister" }, { "ServiceBrowser", "topicExists" } };

    /** A subscriber's interest in a topic, the messages waiting for it and its callback */
    private static class Interest {
        String subscriberId;
        String name;
        String topicName;
        String callback;
        List<Message> queue = new ArrayList<Message>();
    }

    /** client id -> client name */
    private static final Map<String, String> clients = new HashMap<String, String>();
    private static final Map<String, Topic> topics = new HashMap<String, Topic>();
    /** subscription id -> interest */
    private static final Map<String, Interest> interests = new LinkedHashMap<String, Interest>();

    private static String newId() {
        return UUID.randomUUID().toString();
    }

    private static void checkClient(String id) throws Exception {
        if (!clients.containsKey(id)) {
            throw new Exception("Unknown client id " + id);
        }
    }

    private static Interest interest(String subscriberId, String subscriptionId) throws Exception {
        checkClient(subscriberId);
        Interest interest = interests.get(subscriptionId);
        if (interest == null || !interest.subscriberId.equals(subscriberId)) {
            throw new Exception("Unknown subscription id " + subscriptionId);
        }
        return interest;
    }

    /** A new id, or the one already given to a client of that name */
    public Registration register(Client client) {
        synchronized (clients) {
            String id = null;
            for (Map.Entry<String, String> entry : clients.entrySet()) {
                if (entry.getValue().equals(client.getName())) {
                    id = entry.getKey();
                }
            }
            if (id == null) {
                id = newId();
                clients.put(id, client.getName());
            }
            Registration registration = new Registration();
            registration.setId(id);
            return registration;
        }
    }

    public boolean unregister(String id) throws Exception {
        synchronized (clients) {
            checkClient(id);
            clients.remove(id);
            for (Interest interest : new ArrayList<Interest>(interests.values())) {
                if (interest.subscriberId.equals(id)) {
                    interests.values().remove(interest);
                }
            }
            return true;
        }
    }

    public String registerTopic(String publisherId, Topic topic) throws Exception {
        synchronized (clients) {
            checkClient(publisherId);
            topics.put(topic.getName(), topic);
            return topic.getName();
        }
    }

    public boolean topicExists(String topicName) {
        synchronized (clients) {
            return topics.containsKey(topicName);
        }
    }

    /** Queues the message for every subscription on the topic and mails it where asked */
    public String publish(String publisherId, String topicName, Message message) throws Exception {
        synchronized (clients) {
            checkClient(publisherId);
            if (message.getMessageHeader().getMessageId() == null) {
                message.getMessageHeader().setMessageId(newId());
            }
            String smtp = NotificationProcessorConstants.SMTP_SUBSCRIPTION + NotificationProcessorConstants.DELIMITER_CALLBACKURL;
            for (Interest interest : interests.values()) {
                if (interest.topicName.equals(topicName)) {
                    interest.queue.add(message);
                    if (interest.callback != null && interest.callback.startsWith(smtp)) {
                        mail(interest.callback.substring(smtp.length()), topicName, message);
                    }
                }
            }
            return message.getMessageHeader().getMessageId();
        }
    }

    /** Publishes the text as the body of a new text message */
    public String publish2(String publisherId, String topicName, String text) throws Exception {
        MessageHeader header = new MessageHeader();
        header.setTopicName(topicName);
        header.setPublisherName(clients.get(publisherId));
        header.setMessageType(MessageType.TEXT);
        header.setCreationtime(System.currentTimeMillis());
        Message message = new Message();
        message.setMessageHeader(header);
        message.setBody(text);
        return publish(publisherId, topicName, message);
    }

    private static void mail(String address, String topicName, Message message) {
        try {
            MimeMessage mail = new MimeMessage(Session.getInstance(System.getProperties()));
            mail.setFrom(new InternetAddress("notification@localhost"));
            mail.setRecipients(RecipientType.TO, InternetAddress.parse(address));
            mail.setSubject("Notification on topic " + topicName);
            mail.setText(message.getBody());
            Transport.send(mail);
        } catch (MessagingException e) {
            System.err.println("Cannot mail " + address + ": " + e.getMessage());
        }
    }

    /** The subscription's id: a new one, or the one already given for this subscriber and name */
    public Registration registerInterest(String subscriberId, Subscription subscription) throws Exception {
        synchronized (clients) {
            checkClient(subscriberId);
            String id = null;
            for (Map.Entry<String, Interest> entry : interests.entrySet()) {
                if (entry.getValue().subscriberId.equals(subscriberId) && entry.getValue().name.equals(subscription.getName())) {
                    id = entry.getKey();
                }
            }
            if (id == null) {
                Interest interest = new Interest();
                interest.subscriberId = subscriberId;
                interest.name = subscription.getName();
                interest.topicName = subscription.getTopicName();
                id = newId();
                interests.put(id, interest);
            }
            Registration registration = new Registration();
            registration.setId(id);
            return registration;
        }
    }

    /** The waiting messages, which leave the queue */
    public Message[] getMessages(String subscriberId, String subscriptionId) throws Exception {
        synchronized (clients) {
            Interest interest = interest(subscriberId, subscriptionId);
            Message[] messages = interest.queue.toArray(new Message[0]);
            interest.queue.clear();
            return messages;
        }
    }

    public void subscribe(String subscriberId, String subscriptionId, String callbackUrl, long lifetime) throws Exception {
        synchronized (clients) {
            interest(subscriberId, subscriptionId).callback = callbackUrl;
        }
    }

    public boolean unsubscribe(String subscriberId, String subscriptionId) throws Exception {
        synchronized (clients) {
            interest(subscriberId, subscriptionId);
            interests.remove(subscriptionId);
            return true;
        }
    }

    /** Starts serving the three ports on this machine */
    public static HttpServer start() throws Exception {
        SimpleProvider config = new SimpleProvider();
        for (String[] port : PORTS) {
            SOAPService service = new SOAPService(new RPCProvider());
            service.setOption("className", NotificationServiceStandIn.class.getName());
            service.setOption("allowedMethods", port[1]);
            NotificationSOAPBindingStub.registerTypeMappings(((TypeMappingRegistryImpl) service.getTypeMappingRegistry()).getOrMakeTypeMapping(Constants.URI_SOAP11_ENC));
            config.deployService(port[0], service);
        }
        final AxisServer engine = new AxisServer(config);

        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext(PATH, new HttpHandler() {
            public void handle(HttpExchange exchange) {
                answer(engine, exchange);
            }
        });
        server.start();
        return server;
    }

    /** Runs the SOAP request through Axis and sends back its answer or its fault */
    private static void answer(AxisServer engine, HttpExchange exchange) {
        MessageContext context = new MessageContext(engine);
        org.apache.axis.Message response;
        int status = 200;
        try {
            context.setTargetService(exchange.getRequestURI().getPath().substring(PATH.length()));
            context.setRequestMessage(new org.apache.axis.Message(exchange.getRequestBody(), false, exchange.getRequestHeaders().getFirst("Content-Type"), null));
            engine.invoke(context);
            response = context.getResponseMessage();
        } catch (AxisFault fault) {
            response = new org.apache.axis.Message(fault);
            status = 500;
        }
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            response.writeTo(body);
            exchange.getResponseHeaders().set("Content-Type", response.getContentType(context.getSOAPConstants()));
            exchange.sendResponseHeaders(status, body.size());
            try (OutputStream out = exchange.getResponseBody()) {
                body.writeTo(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.close();
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Notification Service stand-in serving http://localhost:" + PORT + PATH + "{Publisher,Subscriber,ServiceBrowser}");
    }
}
