/*
 * Runs the panel alone in a frame: log4j logs to the console, the panel and frame are built on the
 * event thread, and the panel is cleaned up once the frame is disposed.
 */
import com.gv.card.service.features.loadfactory.ui.LoadFactoryPanel;
import com.gv.card.service.features.loadfactory.util.FactoryType;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.apache.log4j.BasicConfigurator;

/**
 * Does the host's part: shows a LoadFactoryPanel whose proxy prints each call. With no
 * arguments the panel is made with its defaults, otherwise with the FactoryType names given.
 */
public class LoadFactoryExample {

    public static void main(String[] args) {
        // Sends log4j output, such as errors the panel logs, to the console.
        BasicConfigurator.configure();
        MTGenericPanelInterface owner = () -> (name, action, value) ->
                System.out.println(name + " " + action + " " + value);
        SwingUtilities.invokeLater(() -> {
            // An unknown name makes FactoryType.valueOf throw on the event thread, and then no
            // frame is shown.
            LoadFactoryPanel panel = args.length == 0 ? new LoadFactoryPanel(owner)
                    : new LoadFactoryPanel(owner, Arrays.stream(args).map(FactoryType::valueOf)
                            .toArray(FactoryType[]::new));
            JFrame frame = new JFrame("Load Factory");
            // Disposing on close is what fires windowClosed, where the panel is cleaned up.
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    panel.cleanUp();
                }
            });
            frame.add(panel);
            frame.pack();
            frame.setVisible(true);
        });
    }
}
