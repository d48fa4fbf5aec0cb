// Ids 0, 1, 2 and the default of app.factory.ValueSupplier from another version (R8 library internals: the KYC SDK instance, a JSON serializer descriptor, the extraction update interface, the AWS trust manager), moved out unchanged so that the class compiles: nothing built constructs them (id 1 only from the unconstructed lambdas.MultiCaseFunction1), and lambdas.SharedInstances, IxrerexSDK.Companion.a(), ExtractionUpdateInterface.Companion.a() and AWSTrustManager exist nowhere. Not built.
import lambdas.SharedInstances;
import com.ixrerex.core.extraction.ExtractionUpdateInterface;
import com.ixrerex.core.network.AWSTrustManager;
import com.ixrerex.sdk.IxrerexSDK;

        if(switchId==1){
            return SharedInstances.DEFAULT;
        }
        if(switchId==0){
            return IxrerexSDK.Companion.a();
        }
        if(switchId==2){
            return ExtractionUpdateInterface.Companion.a();
        }
        return AWSTrustManager.a();
