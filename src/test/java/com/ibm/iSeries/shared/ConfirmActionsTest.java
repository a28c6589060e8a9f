/*
 * Drives the real Confirm Actions dialog through the Swing PanelManager. Each confirm call runs on
 * a worker thread because it blocks until the dialog closes. Meanwhile the test thread waits for a
 * button to take the focus, finds components by name, reads and changes them on the event thread,
 * clicks buttons, and then collects the result from the Future. After each test, any still-waiting
 * caller is interrupted and every window is disposed, so no dialog carries over into the next
 * test.
 */
package com.ibm.iSeries.shared;

import static org.junit.Assert.*;

import com.ibm.as400.ui.framework.java.ItemDescriptor;
import com.ibm.ui.framework.UserTaskManager;
import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Test;

public class ConfirmActionsTest
{
    /**
     * One thread is enough because only one confirm runs at a time, and it cannot run on the test
     * thread, which must stay free to press the dialog's buttons.
     */
    private final ExecutorService caller = Executors.newSingleThreadExecutor();

    @After
    public void closeWindows() throws Exception
    {
        caller.shutdownNow();
        // The windows are disposed on the event thread. This includes help windows that Cancel
        // leaves open.
        SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    static ItemDescriptor[] objects(String... names)
    {
        ItemDescriptor[] objects = new ItemDescriptor[names.length];
        for (int i = 0; i < names.length; i++)
            objects[i] = new ItemDescriptor(names[i], names[i]);
        return objects;
    }

    /** Shows the dialog from a caller's thread, as a program does, and waits until a button has the focus. */
    <T> Future<T> show(Callable<T> call) throws Exception
    {
        Future<T> result = caller.submit(call);
        // Polls up to 100 times at 50 ms, so about 5 seconds, until a showing button has the
        // focus. If that never happens it returns anyway, and the later lookups fail.
        for (int i = 0; i < 100 && !(focus() instanceof AbstractButton && focus().isShowing()); i++)
            Thread.sleep(50);
        return result;
    }

    static Component focus()
    {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }

    static Component find(String name) throws Exception
    {
        // Returns the first match in window order and then depth-first component order, or null
        // when nothing matches. The check after OK relies on that null.
        List<Component> found = findAll(c -> name.equals(c.getName()));
        return found.isEmpty() ? null : found.get(0);
    }

    static List<Component> findAll(Predicate<Component> test) throws Exception
    {
        List<Component> found = new ArrayList<>();
        // Only showing windows are searched, so a closed dialog's components are no longer found.
        // The walk runs on the event thread so the tree does not change during it.
        SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) if (w.isShowing()) find(w, test, found); });
        return found;
    }

    private static void find(Component c, Predicate<Component> test, List<Component> found)
    {
        if (test.test(c))
            found.add(c);
        if (c instanceof Container)
            for (Component child : ((Container)c).getComponents())
                find(child, test, found);
    }

    static void press(String button) throws Exception
    {
        AbstractButton b = (AbstractButton)find(button);
        // invokeAndWait returns only after the click's listeners have run. For OK that includes
        // storing the check marks and saving.
        SwingUtilities.invokeAndWait(b::doClick);
    }

    @Test
    public void okGivesBackTheCheckedObjectsAndCallsTheExit() throws Exception
    {
        ConfirmActionsDataBean dataBean = new ConfirmActionsDataBean();
        dataBean.setMessage("Delete?");
        UserTaskManager owner = new UserTaskManager();
        ConfirmActions confirmActions = new ConfirmActions(owner, dataBean);
        List<Object> exit = new ArrayList<>();
        confirmActions.setSaveExit((actions, taskManager) -> { exit.add(actions); exit.add(taskManager); });

        // A, B and C all start checked.
        Future<ItemDescriptor[]> confirmed = show(() -> confirmActions.confirm(objects("A", "B", "C")));
        assertEquals("Delete?", ((JLabel)find("MESSAGE")).getText());
        JTable table = (JTable)find("OBJECT_TABLE");
        // Column 0 holds the check boxes and column 1 the titles. Unchecking row 1 goes through
        // the table model, just as a user's click would.
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(Boolean.TRUE, table.getValueAt(0, 0));
            assertEquals("C", table.getValueAt(2, 1));
            table.setValueAt(false, 1, 0);
        });
        assertSame(find("OK_BUTTON"), focus());
        press("OK_BUTTON");

        // Waits at most 10 seconds. B was unchecked, so only A and C come back, in their original
        // order.
        ItemDescriptor[] result = confirmed.get(10, TimeUnit.SECONDS);
        assertEquals(2, result.length);
        assertEquals("A", result[0].getName());
        assertEquals("C", result[1].getName());
        assertEquals(2, exit.size());
        assertSame(confirmActions, exit.get(0));
        // The exit receives the ConfirmActions itself and the owner passed to its constructor.
        assertSame(owner, exit.get(1));
        assertNull(find("OK_BUTTON"));
    }

    @Test
    public void withNoObjectsOkIsDisabledAndCancelConfirmsNothing() throws Exception
    {
        ConfirmActions confirmActions = new ConfirmActions(new UserTaskManager(), new ConfirmActionsDataBean());
        List<Object> exit = new ArrayList<>();
        confirmActions.setSaveExit((actions, taskManager) -> exit.add(actions));

        Future<ItemDescriptor[]> confirmed = show(() -> confirmActions.confirm(objects()));
        // With an empty list and a bean without help, OK and Help are both disabled, and the focus
        // goes to Cancel.
        assertFalse(find("OK_BUTTON").isEnabled());
        assertFalse(find("HELP_BUTTON").isEnabled());
        assertSame(find("CANCEL_BUTTON"), focus());
        press("CANCEL_BUTTON");

        // Cancel gives an empty array, and the save exit is not called.
        assertEquals(0, confirmed.get(10, TimeUnit.SECONDS).length);
        assertTrue(exit.isEmpty());
    }

    @Test
    public void checkMarksAreCountedAndSavedByPosition()
    {
        ConfirmActionsDataBean dataBean = new ConfirmActionsDataBean();
        ConfirmActionsPdmlDataBean pdml = new ConfirmActionsPdmlDataBean(dataBean);
        pdml.setObjectNameList(objects("A", "B", "C"));
        pdml.buildCheckMarkList();
        assertEquals(3, dataBean.getSelectedObjectCount());

        // Each entry is named by its row position and carries the checked state as its title.
        // "TRUE" counts as checked, so the count drops from 3 to 1, and save keeps only B.
        pdml.setCheckMarkList(new ItemDescriptor[] {
            new ItemDescriptor("0", "false"), new ItemDescriptor("1", "TRUE"), new ItemDescriptor("2", "false") });
        assertEquals(1, dataBean.getSelectedObjectCount());
        pdml.save();
        assertEquals(1, pdml.getConfirmedObjects().length);
        assertEquals("B", pdml.getConfirmedObjects()[0].getName());
    }

    /** Presses Help in a dialog with the given help, and names the page shown. */
    String helpShown(ConfirmActionsDataBean dataBean) throws Exception
    {
        Future<ItemDescriptor[]> confirmed = show(() -> new ConfirmActions(null, dataBean).confirm(objects("A")));
        press("HELP_BUTTON");
        String page = null;
        // Polls up to 100 times at 50 ms for any showing editor pane that has a page loaded.
        for (int i = 0; i < 100 && page == null; i++, Thread.sleep(50))
            for (Component c : findAll(c -> c instanceof JEditorPane && ((JEditorPane)c).getPage() != null))
                page = ((JEditorPane)c).getPage().getPath();
        press("CANCEL_BUTTON");
        confirmed.get(10, TimeUnit.SECONDS);
        // A path ending in "/help/page.html" gives "page.html".
        return page.substring(page.lastIndexOf('/') + 1);
    }

    @Test
    public void helpShowsTopicThenHelpIdThenHelpPath() throws Exception
    {
        // Each step adds a higher-ranked help setting to the same bean. The help path is
        // overridden by help ID with help set, which in turn is overridden by plugin with topic.
        ConfirmActionsDataBean topicOnly = new ConfirmActionsDataBean();
        topicOnly.setHelpPlugin("help");
        topicOnly.setHelpTopic("topic.html");
        assertEquals("topic.html", helpShown(topicOnly));

        ConfirmActionsDataBean dataBean = new ConfirmActionsDataBean();
        dataBean.setHelpPath("help/page.html");
        assertEquals("page.html", helpShown(dataBean));
        dataBean.setHelpID("ID");
        dataBean.setHelpSet("help/test.hs");
        assertEquals("id.html", helpShown(dataBean));
        dataBean.setHelpPlugin("help");
        dataBean.setHelpTopic("topic.html");
        assertEquals("topic.html", helpShown(dataBean));
    }
}
