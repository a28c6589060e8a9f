// Example: shows the Confirm Actions dialog for the objects named on the command line and
// prints the objects confirmed, and what the save exit received.
import com.ibm.as400.ui.framework.java.ItemDescriptor;
import com.ibm.ccp.ICciContext;
import com.ibm.ccs.services.ApLocalizationService;
import com.ibm.ccs.services.ApServiceBroker;
import com.ibm.ccs.services.IApLocalizationService;
import com.ibm.iSeries.shared.ConfirmActions;
import com.ibm.iSeries.shared.ConfirmActionsDataBean;
import com.ibm.iSeries.shared.UjshMriLoader;
import com.ibm.ui.framework.UserTaskManager;

public class ConfirmActionsExample
{
    /**
     * Each command-line argument becomes one object, used as both its name and its shown title.
     * With no arguments the list is empty.
     */
    public static void main(String[] args)
    {
        // The console's part: its localization service.
        ApServiceBroker.getInstance().registerService(IApLocalizationService.class, ApLocalizationService.class);
        // With the localization service registered, strings come through that service from this
        // bundle. A missing key gives error text, not an exception.
        UjshMriLoader mri = new UjshMriLoader(new ICciContext() {}, "ConfirmActionsExampleMri");

        ConfirmActionsDataBean dataBean = new ConfirmActionsDataBean();
        dataBean.setMessage(mri.getMriString("message"));
        dataBean.setObjectListLabel(mri.getMriString("objectListLabel"));
        dataBean.setHelpPath("ConfirmActionsExampleHelp.html");

        ItemDescriptor[] objects = new ItemDescriptor[args.length];
        for (int i = 0; i < args.length; i++)
            objects[i] = new ItemDescriptor(args[i], args[i]);

        ConfirmActions confirmActions = new ConfirmActions(new UserTaskManager(), dataBean);
        // The exit runs after the dialog closes and before confirm returns, and only when at least
        // one object was confirmed. Its lines therefore print before the "Confirmed:" lines, and
        // never after Cancel.
        confirmActions.setSaveExit((actions, owner) -> {
            for (ItemDescriptor object : actions.getConfirmedObjects())
                System.out.println("Save exit: " + object.getName());
        });
        for (ItemDescriptor object : confirmActions.confirm(objects))
            System.out.println("Confirmed: " + object.getName());
        // Ends the JVM, which the Swing event thread could otherwise keep running.
        System.exit(0);
    }
}
