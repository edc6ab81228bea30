package core.ads.objects;

/**
 * Styles of a TemplateView; the templates' own layout styles apply.
 */
public class NativeTemplateStyle {
}
