package u1d9c.u1f75.u1d11;

// Stand-in for the QQ sign-in SDK's error object (its obfuscated name), handed to u1d9c_2.ᢗ.
public class u1ece {
}
