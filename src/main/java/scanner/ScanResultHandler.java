package scanner;

import rx.Observable;
import rx.functions.Func1;

/**
 * What a scanner screen does with a scanned text: the answer tells the scanner dialog whether the code was taken
 * (true closes the dialog). The scanner dialog takes it as its rx Func1.
 */
public interface ScanResultHandler extends Func1<Object, Observable<Boolean>> {
}
