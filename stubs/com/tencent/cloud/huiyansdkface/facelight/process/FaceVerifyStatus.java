// Stand-in for Tencent face verify's FaceVerifyStatus (com.tencent.cloud.huiyansdkface): the verify mode.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        GRADE
    }
}
