// Stands in for the app server's routing: maps "METHOD v1/..." templates (as the retrofit/apiService interfaces name them) to handlers.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Route table; templates use {name} for a path value, also inside a segment ("{type}-posts", "login-by-{type}"). */
final class Router {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String template;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.template = template;
            this.handler = handler;
            StringBuilder re = new StringBuilder();
            Matcher m = Pattern.compile("\\{([a-z_]+)\\}").matcher(template);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start())));
                re.append("([^/]+?)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(re.toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** Earlier routes win, so a template with fixed text must be added before a looser one of the same shape. */
    void add(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    /** The handler for method and path (no leading slash), filling r.pathParams; null when no route matches. */
    Handler find(String method, String path, Req r) {
        for (Route route : routes) {
            if (!route.method.equals(method)) continue;
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            Map<String, String> values = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) values.put(route.names.get(i), m.group(i + 1));
            r.pathParams = values;
            return route.handler;
        }
        return null;
    }

    List<String> list() {
        List<String> out = new ArrayList<>();
        for (Route route : routes) out.add(route.method + " " + route.template);
        return out;
    }
}
