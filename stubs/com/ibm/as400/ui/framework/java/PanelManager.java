// Stand-in for the PDML panel framework: a plain Swing renderer. It reads one panel of a
// PDML file from the class path and shows it as a dialog. A LABEL shows get<attribute>() of
// the data beans, a TABLE COLUMN the titles of get<attribute>List(), a CHECKBOX column those
// titles as check boxes ("true"/"false") that COMMIT stores back through set<attribute>List.
// Events reach the action listeners: "Activated", each BUTTON's action, and CANCEL on close.
package com.ibm.as400.ui.framework.java;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.*;
import javax.swing.table.DefaultTableModel;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PanelManager
{
    private final DataBean[] beans;
    private final JDialog dialog = new JDialog((Frame)null);
    private final Map<String, JComponent> components = new HashMap<>();
    private final List<ActionListener> listeners = new ArrayList<>();
    private final List<Runnable> stores = new ArrayList<>();

    public PanelManager(String pdml, String panelName, DataBean[] dataBeans)
    {
        beans = dataBeans;
        Element panel = null;
        try (InputStream in = PanelManager.class.getClassLoader().getResourceAsStream(pdml.replace('.', '/') + ".pdml"))
        {
            NodeList panels = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("PANEL");
            for (int i = 0; i < panels.getLength(); i++)
                if (((Element)panels.item(i)).getAttribute("name").equals(panelName))
                    panel = (Element)panels.item(i);
        }
        catch (Exception e)
        {
            // A missing, unreadable or malformed PDML resource is reported here as an unchecked
            // IllegalArgumentException. The library's PanelManager constructor reports such load
            // failures with the checked DisplayManagerException instead.
            throw new IllegalArgumentException("Cannot read " + pdml, e);
        }
        if (panel == null)
            throw new IllegalArgumentException("No panel " + panelName + " in " + pdml);

        dialog.setTitle(panel.getAttribute("title"));
        JPanel body = new JPanel();
        body.setLayout(new BoxLayout(body, BoxLayout.Y_AXIS));
        JPanel buttons = new JPanel();
        NodeList parts = panel.getChildNodes();
        for (int i = 0; i < parts.getLength(); i++)
        {
            if (!(parts.item(i) instanceof Element))
                continue;
            Element part = (Element)parts.item(i);
            JComponent c;
            if (part.getTagName().equals("LABEL"))
                c = new JLabel(String.valueOf(call("get" + part.getAttribute("attribute"))));
            else if (part.getTagName().equals("TABLE"))
                c = table(part.getElementsByTagName("COLUMN"));
            else
            {
                String action = part.getAttribute("action");
                JButton b = new JButton(part.getAttribute("text"));
                b.addActionListener(e -> press(action));
                c = b;
            }
            c.setName(part.getAttribute("name"));
            components.put(c.getName(), c);
            (c instanceof JButton ? buttons : body).add(c instanceof JTable ? new JScrollPane(c) : c);
        }
        dialog.add(body);
        dialog.add(buttons, BorderLayout.SOUTH);
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            public void windowActivated(WindowEvent e) { fire("Activated"); }
            public void windowClosing(WindowEvent e) { fire("CANCEL"); }
        });
    }

    private JTable table(NodeList columns)
    {
        List<Integer> checks = new ArrayList<>();
        DefaultTableModel model = new DefaultTableModel() {
            public Class<?> getColumnClass(int c) { return checks.contains(c) ? Boolean.class : Object.class; }
            public boolean isCellEditable(int r, int c) { return checks.contains(c); }
        };
        JTable table = new JTable(model);
        for (int c = 0; c < columns.getLength(); c++)
        {
            Element column = (Element)columns.item(c);
            String attribute = column.getAttribute("attribute");
            boolean check = column.getAttribute("type").equals("CHECKBOX");
            ItemDescriptor[] items = (ItemDescriptor[])call("get" + attribute + "List");
            Object[] cells = new Object[items.length];
            for (int r = 0; r < items.length; r++)
                cells[r] = check ? (Object)Boolean.valueOf(items[r].getTitle()) : items[r].getTitle();
            model.setRowCount(Math.max(model.getRowCount(), items.length));
            model.addColumn(column.getAttribute("title"), cells);
            int index = c;
            if (check && checks.add(c))
                stores.add(() -> {
                    ItemDescriptor[] checked = new ItemDescriptor[items.length];
                    for (int r = 0; r < items.length; r++)
                        checked[r] = new ItemDescriptor(items[r].getName(), model.getValueAt(r, index).toString());
                    call("set" + attribute + "List", (Object)checked);
                });
        }
        return table;
    }

    private Object call(String name, Object... args)
    {
        for (DataBean bean : beans)
            for (Method m : bean.getClass().getMethods())
                if (m.getName().equals(name) && m.getParameterCount() == args.length)
                    try
                    {
                        return m.invoke(bean, args);
                    }
                    catch (Exception e)
                    {
                        throw new IllegalStateException(name, e);
                    }
        throw new IllegalStateException("No data bean has " + name);
    }

    private void press(String action)
    {
        if (action.equals("COMMIT"))
        {
            for (JComponent c : components.values())
                if (c instanceof JTable && ((JTable)c).isEditing())
                    ((JTable)c).getCellEditor().stopCellEditing();
            stores.forEach(Runnable::run);
            for (DataBean bean : beans)
            {
                bean.verifyChanges();
                bean.save();
            }
        }
        fire(action);
    }

    private void fire(String command)
    {
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command);
        for (ActionListener l : new ArrayList<>(listeners))
            l.actionPerformed(event);
    }

    public void addActionListener(ActionListener l)
    {
        listeners.add(l);
    }

    public DataBean[] getDataBeans()
    {
        return beans;
    }

    public void setEnabled(String name, boolean enabled)
    {
        components.get(name).setEnabled(enabled);
    }

    public boolean isEnabled(String name)
    {
        return components.get(name).isEnabled();
    }

    public Component getComponent(String name)
    {
        return components.get(name);
    }

    public Window getWindow()
    {
        return dialog;
    }

    public void setVisible(boolean visible)
    {
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(visible);
    }

    public void dispose()
    {
        dialog.dispose();
    }
}
