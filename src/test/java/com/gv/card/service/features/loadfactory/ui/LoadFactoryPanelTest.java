/*
 * Drives LoadFactoryPanel through its Swing component tree: texts and find locate its buttons by
 * their text, and clickAndAnswer clicks the load button, waits for a JOptionPane and answers it.
 * The owner proxy shares state with the tests: calls records each call, failing makes it throw
 * instead, and escaped keeps anything thrown by the click. JUnit 4 makes a new instance for each
 * test, so this state starts empty every time.
 */
package com.gv.card.service.features.loadfactory.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gv.card.service.features.loadfactory.util.FactoryType;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class LoadFactoryPanelTest {

    /**
     * Each entry is one proxy call as [name, action, value], in call order.
     */
    private final List<List<Object>> calls = new ArrayList<List<Object>>();
    private boolean failing;
    /**
     * Written on the event thread and read only after clickAndAnswer's invokeAndWait calls, which
     * order the two.
     */
    private Throwable escaped;

    /** An owner whose proxy records each call, or throws when failing is set. */
    private final MTGenericPanelInterface owner = () -> (name, action, value) -> {
        if (failing)
            throw new IllegalStateException("card gone");
        calls.add(Arrays.asList(name, action, value));
    };

    @Test
    public void defaultPanelEnablesButtonWhileABoxIsChecked() {
        LoadFactoryPanel panel = new LoadFactoryPanel(owner);
        // Buttons come in component order: the two default boxes, then the load button.
        assertEquals("[Card Parameters, Card Alarms, Load Factory...]", texts(panel));
        assertFalse(find(panel, "Load Factory...").isEnabled());
        find(panel, "Card Alarms").setSelected(true);
        assertTrue(find(panel, "Load Factory...").isEnabled());
        find(panel, "Card Alarms").setSelected(false);
        assertFalse(find(panel, "Load Factory...").isEnabled());
    }

    @Test
    public void panelShowsOneBoxPerGivenType() {
        // DEFAULT_NETWORK given twice is expected to give one box, with boxes in the order first
        // given.
        assertEquals("[Network Settings, Presets, Load Factory...]", texts(new LoadFactoryPanel(owner,
                FactoryType.DEFAULT_NETWORK, FactoryType.DEFAULT_PRESET, FactoryType.DEFAULT_NETWORK)));

        LoadFactoryPanel none = new LoadFactoryPanel(owner, new FactoryType[0]);
        assertEquals("[Load Factory...]", texts(none));
        // Packing runs the layout, so the check below shows that a panel with no boxes still sizes
        // its button, which stays disabled.
        JFrame frame = new JFrame();
        frame.add(none);
        frame.pack();
        AbstractButton button = find(none, "Load Factory...");
        assertTrue(button.getWidth() > 0 && button.getHeight() > 0 && !button.isEnabled());
        frame.dispose();
    }

    @Test
    public void okSendsShownChoicesAndCancelSendsNothing() throws Exception {
        LoadFactoryPanel panel = new LoadFactoryPanel(owner, FactoryType.DEFAULT_ALARM,
                FactoryType.DEFAULT_PARAM, FactoryType.DEFAULT_NETWORK);
        find(panel, "Card Parameters").setSelected(true);
        find(panel, "Network Settings").setSelected(true);
        clickAndAnswer(panel, JOptionPane.CANCEL_OPTION);
        assertTrue(calls.isEmpty());
        clickAndAnswer(panel, JOptionPane.OK_OPTION);
        // The value maps every shown type's name to its box state, the unchecked DEFAULT_ALARM as
        // false.
        assertEquals(Arrays.asList(Arrays.asList("LOAD_FACTORY.FACTORY_DEFAULT_SELECTED", "SET",
                Map.of("DEFAULT_ALARM", false, "DEFAULT_PARAM", true, "DEFAULT_NETWORK", true))), calls);
    }

    @Test
    public void failedSendIsLoggedAndNothingEscapes() throws Exception {
        StringWriter log = new StringWriter();
        Logger.getLogger(LoadFactoryPanel.class).addAppender(new WriterAppender(new SimpleLayout(), log));
        LoadFactoryPanel panel = new LoadFactoryPanel(owner);
        find(panel, "Card Alarms").setSelected(true);
        failing = true;
        clickAndAnswer(panel, JOptionPane.OK_OPTION);
        assertNull(escaped);
        // SimpleLayout writes the level, " - " and the message, so the message must start with
        // loadFactory and carry the thrown text.
        assertTrue(log.toString(), log.toString().startsWith("ERROR - loadFactory")
                && log.toString().contains("card gone"));
    }

    @Test
    public void cleanUpStopsFollowingTheBoxes() {
        LoadFactoryPanel panel = new LoadFactoryPanel(owner);
        // After cleanUp, checking a box is expected to leave the button disabled.
        panel.cleanUp();
        find(panel, "Card Parameters").setSelected(true);
        assertFalse(find(panel, "Load Factory...").isEnabled());
    }

    /** Clicks the button on the event thread and gives the confirmation the answer. */
    private void clickAndAnswer(LoadFactoryPanel panel, int answer) throws Exception {
        // A modal confirmation blocks the code that opened it until it is answered, so the click
        // is queued and this thread stays free to find and answer it.
        SwingUtilities.invokeLater(() -> {
            try {
                find(panel, "Load Factory...").doClick();
            } catch (Throwable t) {
                escaped = t;
            }
        });
        List<JOptionPane> panes = new ArrayList<JOptionPane>();
        // Polls every 20 ms for up to 250 tries, about five seconds; if no pane shows, get(0)
        // below throws and the test fails.
        for (int i = 0; panes.isEmpty() && i < 250; i++) {
            Thread.sleep(20);
            for (Window window : Window.getWindows())
                if (window.isShowing())
                    find(window, JOptionPane.class, panes);
        }
        // Setting the pane's value closes its dialog and becomes the confirmation's result.
        SwingUtilities.invokeAndWait(() -> panes.get(0).setValue(answer));
        // Runs only after the queued click finishes, so its sends and logging are done before the
        // caller asserts.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Depth-first, adding each match before its children, so results keep component order.
     */
    private static <T> void find(Container container, Class<T> type, List<T> found) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Container)
                find((Container) child, type, found);
        }
    }

    private static List<AbstractButton> buttons(LoadFactoryPanel panel) {
        List<AbstractButton> buttons = new ArrayList<AbstractButton>();
        find(panel, AbstractButton.class, buttons);
        return buttons;
    }

    private static String texts(LoadFactoryPanel panel) {
        return buttons(panel).stream().map(AbstractButton::getText).collect(Collectors.toList()).toString();
    }

    private static AbstractButton find(LoadFactoryPanel panel, String text) {
        // Throws NoSuchElementException when no button has the text.
        return buttons(panel).stream().filter(button -> button.getText().equals(text)).findFirst().get();
    }
}
