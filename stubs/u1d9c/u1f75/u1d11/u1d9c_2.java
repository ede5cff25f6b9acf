package u1d9c.u1f75.u1d11;

// Stand-in for the QQ sign-in SDK's listener (its obfuscated name): the SDK calls ᶜ with the result
// when sign-in completes, onCancel when the user backs out and ᢗ with its error object.
public interface u1d9c_2 {

    void ᶜ(Object response);

    void onCancel();

    void ᢗ(u1ece error);
}
