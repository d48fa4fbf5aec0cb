// Cases 0 (kotlinx-serialization's PrimitiveElementSerializer descriptor), 3 (an R8 CharDirectionality.a) and 4 (reads a TaskBonusBaseView.DEFAULT_FLAG that exists nowhere) of lambdas.MultiCaseSupplierK: only the left-out MultiCaseFunction1 constructs case 0, nothing the others, and they name what exists nowhere; moved out unchanged so that MultiCaseSupplierK compiles. Not built.
import locator.ServiceLocator2;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.user.widgets.TaskBonusBaseView;
import kotlin.text.CharDirectionality;
      case 0:
        return PrimitiveElementSerializer.descriptor;
      case 3:
        return CharDirectionality.a();
      case 4:
        int unused = TaskBonusBaseView.DEFAULT_FLAG;
        // Returns the shared user provider rather than a new instance.
        return ServiceLocator2.getInstance().userProvider;
