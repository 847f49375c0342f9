/*
 * Reads the request annotations off a target object's class by reflection. toRequestModel turns
 * Endpoint, the Param methods and a Body method into the RequestModel that
 * RequestManager.buildCall routes. getIndex and getPriority read class-level ordering values. Each
 * method dereferences target, so a null target throws.
 */
package app.request;

import com.zenlanex.netrequest.mvvm.model.RequestModel;
import com.zenlanex.netrequest.utils.StringUtils;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

import okhttp3.RequestBody;
import request.Body;

public class RequestAnnotations {
    public static int getPriority(Object target){
        int priority = 0;
        Class<?> clazz = target.getClass();
        if(clazz.isAnnotationPresent(Priority.class)){
            Priority annotation = clazz.getAnnotation(Priority.class);
            if(annotation != null){
                priority = annotation.priority();
            }
        }
        return priority;
    }

    public static RequestModel toRequestModel(Object target){
        Class<?> clazz = target.getClass();
        if(!clazz.isAnnotationPresent(Endpoint.class)){
            throw new RuntimeException("you have to annotation Url in request params");
        }
        Endpoint mapping = clazz.getAnnotation(Endpoint.class);
        // getDeclaredMethods sees only methods declared on the class itself, not inherited ones,
        // and returns them in no set order.
        Method[] methods = clazz.getDeclaredMethods();
        WeakHashMap<String,Object> params = new WeakHashMap<>();
        // body returned by a method annotated with Body
        RequestBody requestBody = null;
        if(methods.length > 0){
            for (Method method : methods) {
                if(method.isAnnotationPresent(Param.class)){
                    Param param = (Param)method.getAnnotation(Param.class);
                    String param_name = param.key();
                    // An empty key falls back to the method name, so a method named page with no
                    // key sends its value under page.
                    if("".equals(param_name)){
                        param_name = method.getName();
                    }
                    Object value = null;
                    try {
                        // The method is invoked with no arguments; if it needs arguments or
                        // throws, the trace is printed and value stays null.
                        value = method.invoke(target);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A non-null value with non-empty text is kept. Empty text is kept only with
                    // AllowEmpty, and a null value becomes "" only with AllowEmpty.
                    if(value != null){
                        if(StringUtils.isNotEmpty(value.toString())){
                            params.put(param_name,value);
                        }else if (method.isAnnotationPresent(AllowEmpty.class)){
                            params.put(param_name,value);
                        }
                    }else if(method.isAnnotationPresent(AllowEmpty.class)){
                        params.put(param_name,"");
                    }
                }else if (method.isAnnotationPresent(Body.class)){
                    try {
                        Object body = method.invoke(target);
                        if(body instanceof RequestBody){
                            requestBody = (RequestBody)body;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        // An empty map becomes null only when a body exists; with neither params nor body, the
        // model still gets an empty map.
        if((params.size() == 0) && (requestBody != null))
            params = null;
        return new RequestModel(mapping.host(),mapping.url(),params,requestBody);
    }

    public static int getIndex(Object target){
        // Defaults to 1 when Order is absent, matching RequestWrapper's default priority.
        int index = 1;
        Class<?> clazz = target.getClass();
        if(clazz.isAnnotationPresent(Order.class)){
            Order order = (Order)clazz.getAnnotation(Order.class);
            index = order.index();
        }
        return index;
    }

}
