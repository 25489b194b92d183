// Stand-in for Facebook's sign-in SDK: a sign-in service is not rebuilt here; the app only holds a field of this type.
package facebook.android;

public class Facebook {
}
