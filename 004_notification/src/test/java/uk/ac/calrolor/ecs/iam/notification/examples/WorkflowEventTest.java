/*
 * Starts a GreenMail SMTP server and the local SOAP service, points JavaMail's system properties
 * at that SMTP port, and creates the subscribe and publish processors once for the whole class.
 * NAME_ASCENDING runs the tests by their letter prefixes. Test a reads the queue before and after
 * two publishes, b turns on mail and counts the one mail sent, and c unsubscribes and expects no
 * new mail and a failing read. b and c count every mail GreenMail has received since start, so
 * running them alone or in another order changes what they see.
 */
package uk.ac.calrolor.ecs.iam.notification.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.mail.internet.MimeMessage;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.sun.net.httpserver.HttpServer;

import uk.ac.calrolor.ecs.iam.notification.constants.NotificationProcessorConstants;
import uk.ac.calrolor.ecs.iam.notification.dynamicproxy.DynamicProxy;
import uk.ac.calrolor.ecs.iam.notification.notifconfig.infc.NotificationProcessorConfiguration;
import uk.ac.calrolor.ecs.iam.notification.publishprocessor.infc.PublishProcessor;
import uk.ac.calrolor.ecs.iam.notification.service.NotificationServiceStandIn;
import uk.ac.calrolor.ecs.iam.notification.subscribeprocessor.infc.SubscribeProcessor;

/**
 * The processors as the example programs use them, against the service stand-in; the tests run in
 * the order of the README's walk-through, as the processors and the service keep their state
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WorkflowEventTest implements NotificationProcessorConstants {
    private static HttpServer server;
    private static GreenMail smtp;
    private static PublishProcessor publisher;
    private static SubscribeProcessor subscriber;

    @BeforeClass
    public static void start() throws Exception {
        // The service builds its mail session from the system properties, so these two lines send
        // its mail to GreenMail on the test port.
        smtp = new GreenMail(ServerSetupTest.SMTP);
        smtp.start();
        System.setProperty("mail.smtp.host", "localhost");
        System.setProperty("mail.smtp.port", String.valueOf(ServerSetupTest.SMTP.getPort()));
        // Binds localhost:8080; if that port is taken, setup fails and every test with it.
        server = NotificationServiceStandIn.start();
        // The processors are kept for the whole class, so the subscription that a reads is the one
        // that b mails and c removes.
        subscriber = (SubscribeProcessor) DynamicProxy.newInstance(SUBSCRIBE_PROCESSOR);
        publisher = (PublishProcessor) DynamicProxy.newInstance(PUBLISH_PROCESSOR);
    }

    @AfterClass
    public static void stop() {
        // A delay of 0 stops at once, without waiting for exchanges still in progress.
        server.stop(0);
        smtp.stop();
    }

    /**
     * Captures what printMessages writes by swapping System.out for a buffer. The finally block
     * restores System.out even when printMessages throws, and anything else printed in the
     * meantime is captured too.
     */
    private static String printed() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            subscriber.printMessages();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void a_publishedTextAndDocumentArePrinted() throws Exception {
        // The subscription starts empty. The expected \n endings hold only where println's line
        // separator is \n.
        assertEquals("No messages on topic NotificationProcessorEvents\n", printed());
        publisher.publishMessage("first event");
        // The second message is a parsed DOM document; the check below expects it printed as XML
        // with a declaration first, followed by <event step="2"/>.
        publisher.publishMessage(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new java.io.ByteArrayInputStream("<event step=\"2\"/>".getBytes())));
        String printed = printed();
        // \S+ accepts whatever id the service assigned. The messages must come back in publish
        // order, each as a header line and then its body, and a failure shows the captured text.
        assertTrue(printed, printed.matches("Topic: NotificationProcessorEvents, publisher: DefaultWorkflowPublisher, message id: \\S+\nfirst event\n"
                + "Topic: NotificationProcessorEvents, publisher: DefaultWorkflowPublisher, message id: \\S+\n<\\?xml.*\\?><event step=\"2\"/>\n"));
        // A second read is empty again, because reading takes the messages off the queue.
        assertEquals("No messages on topic NotificationProcessorEvents\n", printed());
    }

    @Test
    public void b_laterMessagesAreMailed() throws Exception {
        // GreenMail has received no mail before this point, so a count of one below means exactly
        // this publish was mailed.
        subscriber.triggerEmailNotifications("someone@example.org");
        publisher.publishMessage("mailed event");
        // The service mails during publish itself, so the mail is already here with no waiting.
        MimeMessage[] mails = smtp.getReceivedMessages();
        assertEquals(1, mails.length);
        assertEquals("someone@example.org", mails[0].getAllRecipients()[0].toString());
        assertEquals("mailed event", GreenMailUtil.getBody(mails[0]));
    }

    @Test
    public void c_nothingArrivesAfterUnsubscribe() throws Exception {
        // This releases both the subscription and the subscriber, so the next publish reaches no
        // one.
        subscriber.unsubscribe();
        publisher.publishMessage("unheard event");
        // The count is still the one mail from test b, because the mail callback went away with
        // the subscription.
        assertEquals(1, smtp.getReceivedMessages().length);
        try {
            subscriber.printMessages();
            fail();
        } catch (Exception e) {
            // The processor still sends its old subscriber id, which the service now rejects. Only
            // the message text survives the wrapping, so that is what the check looks at.
            assertTrue(e.getMessage(), e.getMessage().contains("Unknown client id"));
        }
    }

    @Test
    public void d_publisherWithMissingFileGivesItsError() throws Exception {
        try {
            // The file does not exist, so main must throw with exactly this message, leading and
            // trailing spaces included.
            WorkflowEventPublisher.main(new String[] {"no-such-file.xml"});
            fail();
        } catch (Exception e) {
            assertEquals(" Please enter valid xml file name for publishing message ", e.getMessage());
        }
    }

    @Test
    public void e_configurationLookups() throws Exception {
        // These checks fix the configuration the other tests depend on: host and path join to the
        // service address, publisher and subscriber share one topic, and the topic metadata entry
        // is absent and reads as null.
        NotificationProcessorConfiguration config = (NotificationProcessorConfiguration) DynamicProxy.newInstance(NOTIFICATION_PROCESSOR_CONFIG);
        assertEquals("http://localhost:8080", config.getValue(SECTION_SERVICE_INF, SERVICEINF_HOST_PROP));
        assertEquals("/notification/services/", config.getValue(SECTION_SERVICE_INF, SERVICEINF_URL_PROP));
        assertEquals(DEFAULT_WORKFLOW_TOPIC, config.getValue(PUBLISH_PROCESSOR_CONFIG, PUBLISHER_TOPIC_NAME));
        assertEquals(DEFAULT_WORKFLOW_PUBLISHER, config.getValue(PUBLISH_PROCESSOR_CONFIG, PUBLISHER_NAME));
        assertEquals(DEFAULT_WORKFLOW_TOPIC, config.getValue(SUBSCRIBE_PROCESSOR_CONFIG, SUBSCRIBER_TOPIC_NAME));
        assertEquals("DefaultWorkflowSubscriber", config.getValue(SUBSCRIBE_PROCESSOR_CONFIG, SUBSCRIBER_NAME));
        assertNull(config.getValue(SUBSCRIBE_PROCESSOR_CONFIG, SUBSCRIBER_TOPIC_METADATA));
    }
}
