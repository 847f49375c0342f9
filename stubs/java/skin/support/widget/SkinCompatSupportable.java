// Stand-in for skin-support's SkinCompatSupportable (not served by Maven Central): a view that
// re-reads its skin resources when SkinCompatManager loads a skin.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
