package app.module.ad;

public class HttpResponse$1 implements HttpResponse.Marker {
}
