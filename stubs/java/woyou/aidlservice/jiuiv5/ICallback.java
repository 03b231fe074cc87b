// Stand-in for the Sunmi printer service interface, which no registry serves.
package woyou.aidlservice.jiuiv5;

import android.os.IInterface;

public interface ICallback extends IInterface {
}
