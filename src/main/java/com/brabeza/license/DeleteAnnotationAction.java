package com.brabeza.license;

import com.brabeza.AnnotatedElement;
import com.brabeza.spv.data.shadowData.Annotation;
import com.brabeza.spv.data.shadowData.AnnotationsUtils;
import com.brabeza.spv.data.shadowData.ShadowDataFileException;
import com.brabeza.spv.data.shadowData.ShadowDataFileManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DeleteAnnotationAction extends AbstractAction {
    final AnnotatedElement item;
    final Annotation annotation;
    final AnnotationPanel owner;

    DeleteAnnotationAction(AnnotationPanel owner, String name, AnnotatedElement item, Annotation annotation) {
        super(name);
        this.owner = owner;
        this.item = item;
        this.annotation = annotation;
    }

    public void actionPerformed(ActionEvent event) {
        AnnotationEditState.open(this.item, this.annotation);
        if (AnnotationEditState.action == 1) {
            long time = AnnotationEditState.getTime();
            AnnotationsUtils.saveAnnotation(AnnotationEditState.getTitle(), AnnotationEditState.getText(), this.item.getEntity().getUniqueID().intValue(), time);
            try {
                ShadowDataFileManager.getInstance().save();
                AnnotationPanel.refresh(this.owner);
            } catch (ShadowDataFileException e) {
                MessageBox.showError(strings[2] + e.getMessage());
                e.printStackTrace();
            }
            if (!AnnotationPanel.guardFlag) {
                return;
            }
        }
        if (AnnotationEditState.action == 3) {
            String message = StringDecoder.getMessage(strings[1]);
            if (ScaleUtil.confirm(message, message)) {
                long time = AnnotationEditState.getTime();
                AnnotationsUtils.removeAnnotation(this.item.getEntity().getUniqueID(), time);
                try {
                    ShadowDataFileManager.getInstance().save();
                    AnnotationPanel.refresh(this.owner);
                } catch (ShadowDataFileException e2) {
                    MessageBox.showError(strings[0] + e2.getMessage());
                    e2.printStackTrace();
                }
            }
        }
    }

    private static final String[] strings;

    static {
        strings = new String[]{xorDecode("\u001eiz\u001eG$opJG>hpP\u0006)njRBjopJ\u0006(d?ZC&dk[Bp!".toCharArray()), xorDecode(".ds[R/@qPI>`kWI$/|QH,hmS".toCharArray()), xorDecode("\u001eiz\u001eG$opJG>hpP\u0006)njRBjopJ\u0006(d?MG<d{\u0004\u0006".toCharArray())};
    }

    // Unmasks each character with a repeating five-value key.
    private static String xorDecode(char[] cArr) {
        int i = 0;
        do {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 74;
                    break;
                case 1:
                    mask = 1;
                    break;
                case 2:
                    mask = 31;
                    break;
                case 3:
                    mask = 62;
                    break;
                default:
                    mask = 38;
                    break;
            }
            cArr[i] = (char) (cArr[i] ^ mask);
            i++;
        } while (i < cArr.length);
        return new String(cArr).intern();
    }
}
