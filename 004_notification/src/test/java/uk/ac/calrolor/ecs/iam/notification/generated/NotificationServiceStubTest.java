/*
 * Registers a publisher, a subscriber and one subscription to StubTestTopic once for the class,
 * then drives the generated Publisher and Subscriber ports, taken from the locator with its
 * built-in addresses, against the local SOAP server started in setup. Each test that publishes
 * reads the queue with getMessages, so the next test starts with an empty queue whatever the run
 * order. The checks cover a full header surviving the SOAP round trip, the header that publish2
 * fills in on the server, Java serialization of a header, and a service exception arriving as
 * RemoteException.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import uk.ac.calrolor.ecs.iam.notification.service.NotificationServiceStandIn;

/** The generated stubs, through the locator, against the service stand-in */
public class NotificationServiceStubTest {
    /**
     * Shared by all tests and set once, in register.
     */
    private static HttpServer server;
    private static Publisher publisher;
    private static Subscriber subscriber;
    private static String publisherId;
    private static String subscriberId;
    private static String subscriptionId;

    /**
     * Builds a client with only a name set; every other field keeps its default.
     */
    private static Client client(String name) {
        Client client = new Client();
        client.setName(name);
        return client;
    }

    @BeforeClass
    public static void register() throws Exception {
        server = NotificationServiceStandIn.start();
        NotificationServiceLocator locator = new NotificationServiceLocator();
        // The no-argument getters use the addresses built into the locator, so the server must
        // already be listening there.
        publisher = locator.getPublisher();
        subscriber = locator.getSubscriber();
        publisherId = publisher.register(client("StubTestPublisher")).getId();
        subscriberId = subscriber.register(client("StubTestSubscriber")).getId();
        Subscription subscription = new Subscription();
        subscription.setName("StubTestSubscription");
        subscription.setTopicName("StubTestTopic");
        subscriptionId = subscriber.registerInterest(subscriberId, subscription).getId();
        // Registering the same subscriber and subscription name again must return the first id,
        // not create a second subscription.
        assertEquals(subscriptionId, subscriber.registerInterest(subscriberId, subscription).getId());
    }

    @AfterClass
    public static void stop() {
        // Only the server is stopped; the registrations stay in the service's static maps until
        // the JVM exits.
        server.stop(0);
    }

    @Test
    public void publishedMessageComesBackOnceWithItsHeader() throws Exception {
        // Every header field gets a value other than its default, so the encoding and decoding of
        // each one is checked.
        MessageHeader header = new MessageHeader();
        header.setMessageId("m1");
        header.setTopicName("StubTestTopic");
        header.setPublisherName("StubTestPublisher");
        header.setMessageType(MessageType.OBJECT);
        header.setMessageCategory(MessageCategory.ADMIN);
        header.setPriority(Priority.HIGH);
        // DeliveryMode is built from its constant and compared by value below, unlike the
        // enumeration-style types, which are compared by identity.
        header.setDeliveryMode(new DeliveryMode(DeliveryMode.NON_PERSISTENT));
        header.setCreationtime(1234567890123L);
        header.setExpirytime(1234567899999L);
        Message message = new Message();
        message.setMessageHeader(header);
        // The body holds markup and an ampersand, which must be escaped in the SOAP message and
        // restored unchanged.
        message.setBody("<b>body</b> & more");
        // The header already carries an id, so publish returns that id instead of a new one.
        assertEquals("m1", publisher.publish(publisherId, "StubTestTopic", message));

        Message[] messages = subscriber.getMessages(subscriberId, subscriptionId);
        assertEquals(1, messages.length);
        MessageHeader got = messages[0].getMessageHeader();
        assertEquals("<b>body</b> & more", messages[0].getBody());
        assertEquals("m1", got.getMessageId());
        assertEquals("StubTestTopic", got.getTopicName());
        assertEquals("StubTestPublisher", got.getPublisherName());
        // assertSame requires the deserializer to return the shared constant instances, not equal
        // copies.
        assertSame(MessageType.OBJECT, got.getMessageType());
        assertSame(MessageCategory.ADMIN, got.getMessageCategory());
        assertSame(Priority.HIGH, got.getPriority());
        assertEquals(DeliveryMode.NON_PERSISTENT, got.getDeliveryMode().getDeliveryMode());
        assertEquals(1234567890123L, got.getCreationtime());
        assertEquals(1234567899999L, got.getExpirytime());
        // Reading took the message off the queue, so a second read returns an empty array.
        assertEquals(0, subscriber.getMessages(subscriberId, subscriptionId).length);
    }

    @Test
    public void publish2TextComesBackAsBody() throws Exception {
        // publish2 sends only text; the server builds the header, with a new id returned here and
        // the publisher's registered name.
        String id = publisher.publish2(publisherId, "StubTestTopic", "plain text");
        Message[] messages = subscriber.getMessages(subscriberId, subscriptionId);
        assertEquals(1, messages.length);
        assertEquals("plain text", messages[0].getBody());
        assertEquals(id, messages[0].getMessageHeader().getMessageId());
        assertEquals("StubTestPublisher", messages[0].getMessageHeader().getPublisherName());
    }

    @Test
    public void categoryIsTheRegisteredConstantAfterJavaSerialization() throws Exception {
        // This round trip uses Java serialization only, with no SOAP; the category must come back
        // equal to MessageCategory.ADMIN.
        MessageHeader header = new MessageHeader();
        header.setMessageCategory(MessageCategory.ADMIN);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(header);
        out.close();
        MessageHeader back = (MessageHeader) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(MessageCategory.ADMIN, back.getMessageCategory());
    }

    @Test
    public void faultReachesCallerAsRemoteException() throws Exception {
        try {
            // An unregistered subscriber id makes the service throw. Axis turns that into a SOAP
            // fault, and the generated stub raises it as a RemoteException (AxisFault is one)
            // carrying the service's message.
            subscriber.getMessages("no-such-subscriber", subscriptionId);
            fail();
        } catch (RemoteException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Unknown client id no-such-subscriber"));
        }
    }
}
